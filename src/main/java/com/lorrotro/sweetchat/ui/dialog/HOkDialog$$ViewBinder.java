/*
 * Binds the notice text, the OK container and the OK label of an HOkDialog from a source view by
 * id, casting each to its field type. unbind nulls the same three fields. A missing id makes
 * findRequiredView fail and names the field.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HOkDialog$$ViewBinder<T extends HOkDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * Clears exactly the three fields bind set.
   */
  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlOk = null;
    target.tvOk = null;
  }
}
