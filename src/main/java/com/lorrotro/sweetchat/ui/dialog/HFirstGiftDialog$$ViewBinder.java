/*
 * Generated binder that finds the title text, gift list, pay button and close icon by id in the
 * source view and assigns them to the dialog's fields. findRequiredView throws if the layout lacks
 * any of these ids.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFirstGiftDialog$$ViewBinder<T extends HFirstGiftDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_des, "field 'tvTitleDes'");
    target.tvTitleDes = finder.castView(view, R.id.tv_title_des, "field 'tvTitleDes'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay'");
    target.btnGoPay = finder.castView(view, R.id.btn_go_pay, "field 'btnGoPay'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  /**
   * Clears all four fields so the dialog no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleDes = null;
    target.rvList = null;
    target.btnGoPay = null;
    target.btnClose = null;
  }
}
