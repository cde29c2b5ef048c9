/*
 * Connects each view field of the activity to the view with the matching id inside source, and
 * clears those fields again. bind makes one lookup per field: findRequiredView returns the view
 * for the id, and castView converts it to the field's declared type. The quoted field name is only
 * used to describe a failure. unbind sets the same fifteen fields back to null, so the two methods
 * must name the same set of fields.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestDayActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNestDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    // Fields typed as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.vAll = view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.vTitleBar = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.fl_photo, "field 'flPhoto'");
    target.flPhoto = finder.castView(view, R.id.fl_photo, "field 'flPhoto'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    // The same id is used for both the lookup and the cast of rvList.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.ivAll = null;
    target.vAll = null;
    target.vTop = null;
    target.vTitleBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvAdd = null;
    target.rlTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.flPhoto = null;
    target.tvTime = null;
    target.llTime = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
