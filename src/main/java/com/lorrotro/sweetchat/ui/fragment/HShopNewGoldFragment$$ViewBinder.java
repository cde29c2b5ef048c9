/*
 * Fills the three public view fields of an HShopNewGoldFragment from its inflated layout and
 * clears them on unbind. Each lookup uses findRequiredView, which throws when the id is missing,
 * then castView to the field's declared type.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopNewGoldFragment$$ViewBinder<T extends HShopNewGoldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
    target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of a destroyed layout.
    target.magicIndicator = null;
    target.llZsq = null;
    target.idStickynavlayoutViewpager = null;
  }
}
