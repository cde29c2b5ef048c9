/*
 * Binds the six views of the first splash dialog layout to the target's fields: a web view, cancel
 * and OK labels with their containers, and the bottom bar. It nulls them again on unbind. Every id
 * is required, so a missing view ends binding with an error naming the field.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSplashDialog$$ViewBinder<T extends HSplashDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'");
    target.tvCanceltext = finder.castView(view, R.id.tv_canceltext, "field 'tvCanceltext'");
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
    target.tvOktext = finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Resets every field bound above to null.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.tvCanceltext = null;
    target.rlCancel = null;
    target.tvOktext = null;
    target.rlOk = null;
    target.llBottom = null;
  }
}
