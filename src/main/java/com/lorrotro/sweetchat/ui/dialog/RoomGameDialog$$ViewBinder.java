/*
 * Connects RoomGameDialog's web view, no-data panel and reload text to views in an inflated
 * layout, and clears them again. bind looks up each id in the source, casts it to the field's
 * type, and fails with the quoted field name if a view is absent.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class RoomGameDialog$$ViewBinder<T extends RoomGameDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'");
    target.tvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'tvReload'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views. RoomGameDialog.dismiss checks webview for null before
    // destroying it.
    target.webview = null;
    target.llNoData = null;
    target.tvReload = null;
  }
}
