/*
 * Binds the dialog's four views. bind looks up each required view by id in the source and casts it
 * into the matching field on the target. unbind sets those fields back to null.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFlagStartDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.flag.dialog.HFlagStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched with findRequiredView and then cast to the field's type; the text
    // argument names the field being filled.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'");
    target.tvDetermine = finder.castView(view, R.id.tv_determine, "field 'tvDetermine'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views once it is unbound.
    target.rvList = null;
    target.tvDetermine = null;
    target.tvCancel = null;
    target.llAll = null;
  }
}
