/*
 * Connects each bound field of HNestLeaveListActivity to its view by resource id. bind looks up
 * every id in source through the Finder and casts the view when the field has a narrower type than
 * View. unbind sets the same eleven fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestLeaveListActivity$$ViewBinder<T extends HNestLeaveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. findRequiredView fails when the id is absent from
    // source, and castView fails when the view has the wrong type. In both cases the quoted field
    // text names the culprit in the error.
    View view;
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    // vAll, vTop and vTitleBar are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.vAll = view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.vTitleBar = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  @Override
  public void unbind(T target) {
    // Runs when the activity calls ButterKnife.unbind in onDestroy, so the activity no longer
    // holds the views.
    target.ivAll = null;
    target.vAll = null;
    target.vTop = null;
    target.vTitleBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tvNo = null;
    target.ivAdd = null;
  }
}
