/*
 * Binds the seven view fields of a MyBackgroundFragment to views found in a source, and clears
 * them again. bind looks up each id as a required view and then casts it to the widget type of its
 * field. unbind sets every one of those fields back to null, so the fragment stops holding the
 * views. The fragment's ButterKnife.bind(this, rootView) call is what leads ButterKnife to run
 * bind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class MyBackgroundFragment$$ViewBinder<T extends MyBackgroundFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string, such as "field 'rvList'", only appears in the error raised when a
   * lookup or cast fails. A missing id makes findRequiredView throw instead of leaving the field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is looked up by its R.id constant. findRequiredView and castView must get the same
    // id.
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = (TextView) finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
    target.llZuanshi = (LinearLayout) finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  /**
   * This must clear the same seven fields that bind sets. A field added to bind but not cleared
   * here would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.rvList = null;
    target.llNoData = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.tvBuy = null;
    target.llBottom = null;
    target.tvNodata = null;
  }
}
