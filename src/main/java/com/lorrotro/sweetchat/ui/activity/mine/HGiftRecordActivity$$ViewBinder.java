/*
 * Binds the gift-record screen's views to their fields on the target activity and clears them
 * again. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target, while unbind sets the same eight fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HGiftRecordActivity$$ViewBinder<T extends HGiftRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with the quoted field description if the
   * layout lacks that id. castView fails the same way when the view is not of the declared type,
   * so the layout and the field types must match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop and vBg are declared as plain View, so the found view is stored directly with no cast.
    view = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = (View) finder.findRequiredView(source, R.id.ll_title_2, "field 'llTitle2'");
    target.llTitle2 = (LinearLayout) finder.castView(view, R.id.ll_title_2, "field 'llTitle2'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  /**
   * Nulling the fields lets the activity drop its view references; any code that reads them after
   * unbind gets null.
   */
  @Override public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.rlTop = null;
    target.llTitle2 = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
