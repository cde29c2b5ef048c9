/*
 * Connects the search activity's view fields to its inflated layout. bind looks up each required
 * view by resource id in the source and casts it to the field's declared type, and unbind sets the
 * same fields back to null. The activity triggers bind through ButterKnife.bind right after
 * setContentView, so every id looked up here must exist in that layout.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Bounding T by the activity class lets the binder assign the activity's public fields directly,
 * and it also works for subclasses.
 */
public class HSearchActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is stored into the target before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivCleat'");
    target.ivCleat = finder.castView(view, R.id.iv_clear, "field 'ivCleat'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll'");
    target.tvDeleteAll = finder.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    // vTop and vBg are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.actionbarSearchLeft = null;
    target.searchEditText = null;
    target.viewSearchBarContainerRl = null;
    target.tvSearch = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.ivCleat = null;
    target.rlTitle = null;
    target.rvList = null;
    target.tvDeleteAll = null;
    target.llHistory = null;
    target.vTop = null;
    target.vBg = null;
  }
}
