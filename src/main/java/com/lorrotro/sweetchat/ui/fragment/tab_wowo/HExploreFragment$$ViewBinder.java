/*
 * Connects HExploreFragment's eight view fields to the views of a layout and disconnects them
 * again. bind looks each view up by id and casts it to the field's declared type. unbind sets
 * every one of those fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExploreFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.tab_wowo.HExploreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and its error message includes
    // the quoted field description. A layout missing any of these views therefore fails during
    // bind instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.al_top, "field 'alTop'");
    target.alTop = finder.castView(view, R.id.al_top, "field 'alTop'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'");
    target.clScroll = finder.castView(view, R.id.cl_scroll, "field 'clScroll'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_explore_more, "field 'tvExploreMore'");
    target.tvExploreMore = finder.castView(view, R.id.tv_explore_more, "field 'tvExploreMore'");
    view = finder.findRequiredView(source, R.id.rv_country, "field 'rvCountry'");
    target.rvCountry = finder.castView(view, R.id.rv_country, "field 'rvCountry'");
    view = finder.findRequiredView(source, R.id.tv_country_select, "field 'tvCountrySelect'");
    target.tvCountrySelect = finder.castView(view, R.id.tv_country_select, "field 'tvCountrySelect'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set, so the fragment stops referring to views once
    // its view is destroyed. Any later fragment code that reads these fields sees null.
    target.magicIndicator = null;
    target.alTop = null;
    target.idStickynavlayoutViewpager = null;
    target.clScroll = null;
    target.srlRefreshLayout = null;
    target.tvExploreMore = null;
    target.rvCountry = null;
    target.tvCountrySelect = null;
  }
}
