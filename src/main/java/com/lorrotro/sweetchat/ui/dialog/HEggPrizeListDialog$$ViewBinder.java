/*
 * Connects HEggPrizeListDialog's list, area and button fields to views in the given root; bind
 * fails on any missing id through findRequiredView, and unbind sets the same fields back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HEggPrizeListDialog$$ViewBinder<T extends HEggPrizeListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.fl_ten, "field 'flTen'");
    target.flTen = finder.castView(view, R.id.fl_ten, "field 'flTen'");
    view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine'");
    target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.flTen = null;
    target.tvDefine = null;
  }
}
