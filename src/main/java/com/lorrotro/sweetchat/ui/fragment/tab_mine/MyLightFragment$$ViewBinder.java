/*
 * Copies views from an inflated layout into the public fields of a MyLightFragment, and clears
 * them again. bind looks up each of the seven ids in turn through the finder as required views and
 * casts each one to its field's type. unbind sets the same seven fields to null so the fragment
 * stops holding the views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * 我的灯
 */
public class MyLightFragment$$ViewBinder<T extends MyLightFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is passed so that a failed lookup or cast can report which field
        // was being bound.
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    }
    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so any field added to bind needs a matching
        // null here.
        target.rvList = null;
        target.llNoData = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.tvNodata = null;
    }
}
