/*
 * Fills the UserHeadActivity view fields from the inflated layout and clears them again. bind
 * looks up each view by id and, for the typed fields, casts it to that field's type. unbind sets
 * all eight fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class UserHeadActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.UserHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in that error; castView likewise fails when the found view does not fit the field's
    // type.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_info_one, "field 'tvInfoOne'");
    target.tvInfoOne = finder.castView(view, R.id.tv_info_one, "field 'tvInfoOne'");
    view = finder.findRequiredView(source, R.id.tv_info_two, "field 'tvInfoTwo'");
    target.tvInfoTwo = finder.castView(view, R.id.tv_info_two, "field 'tvInfoTwo'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the activity's onDestroy ends up here, so the activity stops holding
    // these view references once it is destroyed.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlTop = null;
    target.rvHead = null;
    target.tvSave = null;
    target.tvInfoOne = null;
    target.tvInfoTwo = null;
  }
}
