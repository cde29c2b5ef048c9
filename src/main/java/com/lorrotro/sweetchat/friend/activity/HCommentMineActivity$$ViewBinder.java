/*
 * Binds the views of an HCommentMineActivity to its nine public fields and clears them again. bind
 * looks up each view by id in the given source through the ButterKnife Finder, and casts it to the
 * field's declared type for every field not typed as a plain View. The quoted text passed with
 * each lookup names the field being filled, for use in the error when a required view is missing.
 * unbind sets the same nine fields back to null.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCommentMineActivity$$ViewBinder<T extends HCommentMineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop and vBg are declared as plain View, so they take the looked-up view without a cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'");
    target.dynamicsPtrFrame = finder.castView(view, R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field is null, so code that touches these views after unbinding must
    // check for null first.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.rvList = null;
    target.dynamicsPtrFrame = null;
    target.llNoData = null;
  }
}
