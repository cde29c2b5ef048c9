/*
 * Copies each view in the HAllPopularActivity layout into the activity's bound fields, and clears
 * those fields again afterwards. bind looks up every id with findRequiredView, which reports the
 * quoted field description when the view is absent. It uses castView for the fields whose type is
 * narrower than View. unbind nulls the same eight fields, so the activity no longer holds its
 * views after teardown.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HAllPopularActivity$$ViewBinder<T extends HAllPopularActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop and vBg are declared as plain View, so these two are assigned directly without a
    // castView step.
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
    view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
    target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields assigned in bind. A field left out here would keep
    // referencing its view after unbind.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlToprl = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
