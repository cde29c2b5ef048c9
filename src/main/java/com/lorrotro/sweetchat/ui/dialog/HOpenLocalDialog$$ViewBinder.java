/*
 * Copies five views from a source into the public fields of an HOpenLocalDialog and nulls them
 * again on unbind. Each view is found by id with findRequiredView, which fails when the id is
 * absent, and is then cast to the field's type with castView. The quoted field name is passed to
 * each call so a failure can name the field.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HOpenLocalDialog$$ViewBinder<T extends HOpenLocalDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Clears exactly the five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
    target.tvOktext = null;
    target.tvCanceltext = null;
  }
}
