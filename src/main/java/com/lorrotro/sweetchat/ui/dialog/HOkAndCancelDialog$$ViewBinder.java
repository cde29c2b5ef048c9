/*
 * Copies five views from a source into the public fields of an HOkAndCancelDialog and clears them
 * again on unbind. bind looks up each view by id with findRequiredView, then casts it to the
 * field's type with castView. The quoted field name is passed along so a failure can name the
 * field. The dialog's constructors call ButterKnife.bind with the inflated layout, so the fields
 * are filled before they are read.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HOkAndCancelDialog$$ViewBinder<T extends HOkAndCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from the source instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
    target.tvOktext = finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
    view = finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'");
    target.tvCanceltext = finder.castView(view, R.id.tv_canceltext, "field 'tvCanceltext'");
  }

  /**
   * Nulls the same five fields that bind set, so the target no longer holds references into the
   * layout.
   */
  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
    target.tvOktext = null;
    target.tvCanceltext = null;
  }
}
