/*
 * Copies the rv_list view from the layout into the fragment's rvList field on bind, failing if the
 * view is absent, and sets that field back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMicFaceMFFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceMFFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
  }
}
