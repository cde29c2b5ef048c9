/*
 * Connects the fields of an HShopHeadFragment to views in a layout and later clears them. bind
 * finds each required view by its resource id through the Finder, casts it to the field's type and
 * stores it on the target. unbind sets the same eight fields back to null, so the fragment stops
 * holding those views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopHeadFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopHeadFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// A single local variable is reused for each lookup, because every found view is stored on
		// the target straight away.
		View view;
		// >>> ButterKnife: starting field binding
		view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
	// In ButterKnife, findRequiredView throws if the id is missing from the source, and castView
	// throws if the view has another type. The quoted field name appears in either error message.
	target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
		view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
	target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
		view = (View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
	target.tvZuanshiNum = (TextView) finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
		view = (View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
	target.llZuanshi = (LinearLayout) finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
		view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
	target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
		view = (View) finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'");
	target.tvZengsong = (TextView) finder.castView(view, R.id.tv_zengsong, "field 'tvZengsong'");
		view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
	target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
		view = (View) finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
	target.ivGold = (ImageView) finder.castView(view, R.id.iv_gold, "field 'ivGold'");
		// >>> ButterKnife: ending field binding
	}

	/**
	 * Each field that bind sets must also be nulled here. A field left out would keep its view
	 * reachable after the view is gone.
	 */
	@Override
	public void unbind(T target) {
		// >>> ButterKnife: starting field unbinding
		target.rvList = null;
		target.llNoData = null;
		target.tvZuanshiNum = null;
		target.llZuanshi = null;
		target.tvBuy = null;
		target.tvZengsong = null;
		target.llBottom = null;
		target.ivGold = null;
		// >>> ButterKnife: ending field unbinding
	}
}
