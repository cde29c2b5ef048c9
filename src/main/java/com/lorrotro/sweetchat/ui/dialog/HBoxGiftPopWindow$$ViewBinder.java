/*
 * ButterKnife binder for HBoxGiftPopWindow. bind looks up the gift name text, the image and the
 * outer layout in source and stores them in the target's public fields; unbind clears the same
 * three fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBoxGiftPopWindow$$ViewBinder<T extends HBoxGiftPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'tvGiftName'");
    view = finder.findRequiredView(source, R.id.iv_h5, "field 'ivH5'");
    target.ivH5 = finder.castView(view, R.id.iv_h5, "field 'ivH5'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  /**
   * Clearing the fields drops the view references so the window no longer holds them.
   */
  @Override public void unbind(T target) {
    target.tvGiftName = null;
    target.ivH5 = null;
    target.llAll = null;
  }
}
