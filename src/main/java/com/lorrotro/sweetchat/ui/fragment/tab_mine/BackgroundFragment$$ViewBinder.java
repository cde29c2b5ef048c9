/*
 * Binds BackgroundFragment's eight view fields to views looked up by resource id, and later clears
 * them. ButterKnife calls bind with a finder and a source to search, then unbind when the fragment
 * releases its views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class BackgroundFragment$$ViewBinder<T extends BackgroundFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView and then castView, so a missing id or a view of
     * the wrong type fails here, and the string label names the field involved.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = (TextView) finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
        target.llZuanshi = (LinearLayout) finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
        view = finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'");
        target.tvZengsong = (TextView) finder.castView(view, R.id.tv_zengsong, "field 'tvZengsong'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
        target.ivGold = (ImageView) finder.castView(view, R.id.iv_gold, "field 'ivGold'");
    }

    /**
     * Nulls every field that bind set, so code in the fragment can test tvZuanshiNum or ivGold
     * against null to tell that the views are gone.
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
