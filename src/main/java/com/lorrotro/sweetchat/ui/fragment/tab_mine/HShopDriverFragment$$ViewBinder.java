/*
 * Copies the fragment's layout views into its public fields when bind runs, and clears the same
 * eight fields in unbind so the fragment drops its view references after unbinding. Each lookup
 * passes the view id together with a description of the target field.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Generic over any HShopDriverFragment subtype, so one binder serves the fragment and its
 * subclasses through the same public fields.
 */
public class HShopDriverFragment$$ViewBinder<T extends HShopDriverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView locates the id under source, and castView converts it to the field's
    // declared type; ButterKnife uses the description string in its error when a required id is
    // absent from the layout.
    target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");

    target.tvZuanshiNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.llZuanshi = finder.castView((View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'"), R.id.ll_zuanshi, "field 'llZuanshi'");
    target.tvZengsong = finder.castView((View) finder.findRequiredView(source, R.id.tv_zengsong, "field 'tvZengsong'"), R.id.tv_zengsong, "field 'tvZengsong'");
    target.tvBuy = finder.castView((View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.ivGold = finder.castView((View) finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'"), R.id.iv_gold, "field 'ivGold'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; a view added to bind needs a matching line here.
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
