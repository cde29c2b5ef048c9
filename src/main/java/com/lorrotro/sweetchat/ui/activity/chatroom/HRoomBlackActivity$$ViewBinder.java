/*
 * Looks up each view the room black-list screen needs in the given source by resource id and
 * stores it in the matching public field of an HRoomBlackActivity. Unbind sets those fields back
 * to null. bind must run after the layout holding these ids has been set. Once unbind has run, the
 * activity no longer holds the views.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomBlackActivity$$ViewBinder<T extends HRoomBlackActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when an id is absent, so every listed id must exist in the layout.
   * castView converts each view to its field's declared widget type, while vTop and vBg stay plain
   * Views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.rlTop = null;
    target.tvEmpty = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
