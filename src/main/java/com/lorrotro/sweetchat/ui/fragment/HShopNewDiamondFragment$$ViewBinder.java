/*
 * Copies three views of the shop diamond layout into the public fields of an
 * HShopNewDiamondFragment and clears them again. bind looks each view up by resource id and casts
 * it to the field's type, and unbind sets the same three fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopNewDiamondFragment$$ViewBinder<T extends HShopNewDiamondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
    target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.llZsq = null;
    target.idStickynavlayoutViewpager = null;
  }
}
