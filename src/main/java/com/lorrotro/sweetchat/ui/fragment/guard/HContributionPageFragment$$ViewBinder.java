/*
 * Copies the magic_indicator and view_pager views from the layout into the magicIndicator and
 * mViewPager fields on bind, failing if either is absent. Both fields are set back to null on
 * unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.guard;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HContributionPageFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.guard.HContributionPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
