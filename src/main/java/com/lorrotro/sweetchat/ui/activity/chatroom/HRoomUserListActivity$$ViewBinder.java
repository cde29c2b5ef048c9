/*
 * Fills the room user list screen's public view fields from the given source by resource id on
 * bind. Unbind sets them back to null, so the activity holds no view references afterwards.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomUserListActivity$$ViewBinder<T extends HRoomUserListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id must be present in the layout or findRequiredView fails. castView gives each view its
   * field's declared type, and vTop and vBg are kept as plain Views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rvList = null;
    target.llNoData = null;
  }
}
