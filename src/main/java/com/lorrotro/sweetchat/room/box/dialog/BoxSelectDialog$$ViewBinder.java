/*
 * Binds BoxSelectDialog's four text views from its inflated layout and nulls them on unbind, with
 * the same find-then-cast steps used for the result dialog.
 */
package com.lorrotro.sweetchat.room.box.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class BoxSelectDialog$$ViewBinder<T extends BoxSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the dialog's hold on the layout's views.
    target.tvInfo = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvTime = null;
  }
}
