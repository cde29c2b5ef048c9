/*
 * Attaches seven views from the fragment's layout to the matching public fields of
 * HShopMyDriverFragment, and clears those same fields on unbind. bind finds each id with
 * findRequiredView, then castView casts it to the field's declared type. The quoted field name is
 * passed along so that a failed lookup or cast can name the field. unbind sets the same seven
 * fields to null, so the fragment keeps no views after its view is destroyed.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopMyDriverFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyDriverFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is a required one, so a layout without any of these ids fails the bind instead
     * of leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This id is written as R.id.rv_list, so it matches the built resource id.
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        target.tvZuanshiNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.llZuanshi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'"), R.id.ll_zuanshi, "field 'llZuanshi'");
        target.tvBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.tvNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
    }

    @Override
    public void unbind(T target) {
        target.rvList = null;
        target.llNoData = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.tvNodata = null;
    }
}
