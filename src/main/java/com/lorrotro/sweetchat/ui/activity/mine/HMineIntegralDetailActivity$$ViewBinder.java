/*
 * Fills the points history screen's view fields, including its SmartRefreshLayout, through the
 * ButterKnife finder, and nulls them again. Each view is looked up as required by resource id, and
 * all except vTop and vBg pass through castView to check the declared field type. unbind clears
 * the same eight fields that bind sets.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HMineIntegralDetailActivity$$ViewBinder<T extends HMineIntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvList = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    // srlRefresh must be bound before setupRefresh installs its header and listener.
    target.srlRefresh = (SmartRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.btnBack = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.rlBack = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields sees null.
    target.rvList = null;
    target.srlRefresh = null;
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
  }
}
