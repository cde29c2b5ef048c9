/*
 * Connects the seven view fields of an HShopMyThemeFragment to views in an inflated layout and
 * later clears them. bind looks up each id in the source through the finder, then casts the view
 * and stores it on the target. unbind sets the same seven fields back to null so the fragment
 * stops holding its views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopMyThemeFragment$$ViewBinder<T extends HShopMyThemeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The string names the field, so if the layout has no view with this id, ButterKnife's
        // error says which field could not be bound.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field written in bind lets the old view tree be garbage-collected; any use
        // of these fields after unbind sees null.
        target.rvList = null;
        target.llNoData = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.tvNodata = null;
    }
}
