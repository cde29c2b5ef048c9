/*
 * Connects the six views of the selection dialog layout to HPlateSelectDialog's public fields, and
 * clears them again. bind looks up each id in source with findRequiredView, which fails with the
 * quoted field name if that id is absent, then casts the view to the field's type. unbind sets
 * every one of those fields to null, so the dialog no longer holds the views.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPlateSelectDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the dialog's dismiss reaches this method, and after it the view fields
    // read as null.
    target.tvTime = null;
    target.tvInfo = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.tvGo = null;
    target.llBottom = null;
  }
}
