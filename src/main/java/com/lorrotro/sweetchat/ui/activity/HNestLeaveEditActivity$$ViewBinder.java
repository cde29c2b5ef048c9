/*
 * Assigns the views of the leave-edit layout to the public fields of HNestLeaveEditActivity, and
 * clears them again. bind finds each required id in source and casts it to the field's type,
 * throwing if an id is missing or of the wrong class. unbind nulls the same ten fields. The
 * activity invokes these through ButterKnife.bind in initView and ButterKnife.unbind in onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestLeaveEditActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNestLeaveEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.tv_textnum, "field 'tvTextnum'");
    target.tvTextnum = finder.castView(view, R.id.tv_textnum, "field 'tvTextnum'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.tv_only, "field 'tvOnly'");
    target.tvOnly = finder.castView(view, R.id.tv_only, "field 'tvOnly'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg stay plain View, so they are assigned without castView.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.rlSave = null;
    target.rlTop = null;
    target.etInfo = null;
    target.tvTextnum = null;
    target.tvAll = null;
    target.tvOnly = null;
    target.vTop = null;
    target.vBg = null;
  }
}
