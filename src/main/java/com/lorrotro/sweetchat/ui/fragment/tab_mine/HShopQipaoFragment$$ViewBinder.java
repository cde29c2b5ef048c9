/*
 * Binds the shop fragment's eight view fields by looking up each id in the source and casting the
 * found view to the field's type. unbind sets the same eight fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopQipaoFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopQipaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Uses an R.id constant. It must equal the list view's id in the
    // inflated layout, or binding fails.
    target.rvList = finder.castView((View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // These follow the same pattern as rvList. Each lookup is required, so a layout that lacks any
    // of these ids stops binding at that line, and the fields after it stay unassigned.
    target.llNoData = finder.castView((View)finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    target.tvZuanshiNum = finder.castView((View)finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.llZuanshi = finder.castView((View)finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'"), R.id.ll_zuanshi, "field 'llZuanshi'");
    target.tvZengsong = finder.castView((View)finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'"), R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvBuy = finder.castView((View)finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
    target.llBottom = finder.castView((View)finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.ivGold = finder.castView((View)finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'"), R.id.iv_gold, "field 'ivGold'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, code that runs once the view is gone sees null in each field.
    // refreshBalance checks ivGold and tvZuanshiNum for null before touching them.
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
