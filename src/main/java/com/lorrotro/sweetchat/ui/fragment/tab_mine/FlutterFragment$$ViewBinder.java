/*
 * Fills FlutterFragment's eight view fields from an inflated layout and clears them again later.
 * bind looks up each id in source and casts the found view into the target field. unbind nulls the
 * same eight fields, so the fragment holds no views once it has run.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class FlutterFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.tab_mine.FlutterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing from source, findRequiredView fails rather than leaving a null field. The
   * quoted text names the field in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.rv_list is the id the field's @Bind names, so the lookup follows regenerated
    // resource ids.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
    target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
    view = finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvZengsong = finder.castView(view, R.id.tv_zengsong, "field 'tvZengsong'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
    target.ivGold = finder.castView(view, R.id.iv_gold, "field 'ivGold'");
  }

  /**
   * ButterKnife.unbind, called in the fragment's onDestroyView, runs this. Afterwards every bound
   * field is null, which the fragment's coin-refresh handler checks for.
   */
  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.llNoData = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.tvZengsong = null;
    target.tvBuy = null;
    target.llBottom = null;
    target.ivGold = null;
  }
}
