/*
 * Connects HBlackActivity's view fields to the views in its inflated layout, then releases them
 * again. bind looks up each view by id from the given source and casts it to the field's type, and
 * unbind clears the same fields so the activity stops holding the views.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBlackActivity$$ViewBinder<T extends HBlackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id makes bind fail with an error that quotes the field
    // description passed with it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg are plain View fields, so they are assigned without a cast.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so a field added to bind must also be added to this
    // list.
    target.rlTop = null;
    target.srlRefreshLayout = null;
    target.rvList = null;
    target.tvEmpty = null;
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
  }
}
