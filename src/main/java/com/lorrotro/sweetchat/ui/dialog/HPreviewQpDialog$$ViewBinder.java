/*
 * Binds the preview dialog's three views through the ButterKnife ViewBinder contract: bind finds
 * each id in source and casts the view to the field's type, and unbind sets the same three fields
 * back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPreviewQpDialog$$ViewBinder<T extends HPreviewQpDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a wrong widget type fails here, with the quoted field name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'");
    target.ivPreview = (ImageView) finder.castView(view, R.id.iv_preview, "field 'ivPreview'");
    view = finder.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog'");
    target.rlDialog = (RelativeLayout) finder.castView(view, R.id.rl_dialog, "field 'rlDialog'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    target.ivPreview = null;
    target.rlDialog = null;
    target.ivClose = null;
  }
}
