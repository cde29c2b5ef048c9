/*
 * A ButterKnife binder for HTestDialog. bind finds the web view and the linear layout by id in the
 * source and stores them in the dialog's two public fields. unbind sets both fields back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTestDialog$$ViewBinder<T extends HTestDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.llAll = null;
  }
}
