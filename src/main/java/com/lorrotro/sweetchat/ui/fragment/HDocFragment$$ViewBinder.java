/*
 * Finds the three views HDocFragment needs in the source by id, casts each to its field's type and
 * assigns it to the target. unbind sets the same three fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDocFragment$$ViewBinder<T extends HDocFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dongtai_list, "field 'rvDongtaiList'");
    target.rvDongtaiList = finder.castView(view, R.id.rv_dongtai_list, "field 'rvDongtaiList'");
    view = finder.findRequiredView(source, R.id.tv_nodate_msg, "field 'tvNodateMsg'");
    target.tvNodateMsg = finder.castView(view, R.id.tv_nodate_msg, "field 'tvNodateMsg'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * After this runs the fragment holds no view references, so its code must not touch these fields
   * without a null check.
   */
  @Override public void unbind(T target) {
    target.rvDongtaiList = null;
    target.tvNodateMsg = null;
    target.llNoData = null;
  }
}
