/*
 * Binds the five views of the second splash dialog layout to the target's fields: the title, the
 * message, and the OK and cancel controls. It nulls them on unbind. Each id is required, so a
 * layout lacking one fails binding with the quoted field name.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSplashDialog2$$ViewBinder<T extends HSplashDialog2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
    target.tvOktext = finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'");
    target.tvCanceltext = finder.castView(view, R.id.tv_canceltext, "field 'tvCanceltext'");
  }

  /**
   * Resets every field bound above to null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvOktext = null;
    target.rlOk = null;
    target.tvCanceltext = null;
  }
}
