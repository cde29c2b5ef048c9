/*
 * Binds HAdminMenuDialog's rvBtn field to the view with id R.id.rv_btn in the given source; the
 * lookup is required, so a missing view fails the bind. unbind sets the field back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HAdminMenuDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_btn, "field 'rvBtn'");
    target.rvBtn = finder.castView(view, R.id.rv_btn, "field 'rvBtn'");
  }

  @Override
  public void unbind(T target) {
    target.rvBtn = null;
  }
}
