/*
 * Binds the eight views of the theme shop fragment's layout to its public fields, then clears them
 * again. bind looks up each id in the source with findRequiredView and casts the result to the
 * field's declared type with castView. The quoted field name is passed along for ButterKnife's
 * error message if a view is missing or has the wrong type. unbind sets the same eight fields to
 * null, so the fragment drops its view references once ButterKnife.unbind runs in onDestroyView.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopThemeFragment$$ViewBinder<T extends HShopThemeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view until it is cast into its field, so each id is
        // resolved exactly once per bind.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = (TextView) finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = (LinearLayout) finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = (View) finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'");
        target.tvZengsong = (TextView) finder.castView(view, R.id.tv_zengsong, "field 'tvZengsong'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
        target.ivGold = (ImageView) finder.castView(view, R.id.iv_gold, "field 'ivGold'");
    }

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
