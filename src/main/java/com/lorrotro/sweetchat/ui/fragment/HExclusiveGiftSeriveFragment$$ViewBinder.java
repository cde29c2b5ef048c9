/*
 * Connects HExclusiveGiftSeriveFragment to its layout: bind finds the list and refresh-layout
 * views by id in source and casts each into the target's field, and unbind clears both fields.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExclusiveGiftSeriveFragment$$ViewBinder<T extends HExclusiveGiftSeriveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
