/*
 * Finds six required views by ID in a source, casts each to the type of its HTabExploreFragment
 * field and assigns it there, and unbind resets all six fields to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabExploreFragment$$ViewBinder<T extends HTabExploreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its cast use the same ID, and the quoted text names the field in the error
    // raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'flTop'");
    target.flTop = finder.castView(view, R.id.fl_top, "field 'flTop'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.rv_room, "field 'rvRoom'");
    target.rvRoom = finder.castView(view, R.id.rv_room, "field 'rvRoom'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order they were bound.
    target.ivFilter = null;
    target.magicIndicator = null;
    target.flTop = null;
    target.mViewPager = null;
    target.ivMore = null;
    target.rvRoom = null;
  }
}
