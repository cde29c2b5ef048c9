/*
 * Connects HRankTabFragment's two annotated view fields to the views with matching ids and clears
 * them again. bind runs from ButterKnife.bind on the fragment, and unbind runs from
 * ButterKnife.unbind.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HRankTabFragment$$ViewBinder<T extends HRankTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source view, so a layout without
    // these ids fails at bind time instead of leaving a null field.
    target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
    target.idStickynavlayoutViewpager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
  }

  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
  }
}
