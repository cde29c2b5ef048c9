/*
 * Fills MyViewHolder's ivXzIcon from the view tree on bind and sets it back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class MyViewHolder$$ViewBinder<T extends MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws an error naming the field when the id is missing, rather than returning null.
    view = finder.findRequiredView(source, R.id.iv_xz_icon, "field 'ivXzIcon'");
    target.ivXzIcon = (ImageView) finder.castView(view, R.id.iv_xz_icon, "field 'ivXzIcon'");
  }

  @Override
  public void unbind(T target) {
    target.ivXzIcon = null;
  }
}
