/*
 * Binds the six view fields of BoxResultDialog from an inflated view tree and clears them again;
 * ButterKnife.bind in the dialog's onCreate runs bind, and ButterKnife.unbind in its dismiss runs
 * unbind.
 */
package com.lorrotro.sweetchat.room.box.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class BoxResultDialog$$ViewBinder<T extends BoxResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id, failing with the quoted field name if it is absent,
    // then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.rv_one, "field 'rvOne'");
    target.rvOne = finder.castView(view, R.id.rv_one, "field 'rvOne'");
    view = finder.findRequiredView(source, R.id.rv_two, "field 'rvTwo'");
    target.rvTwo = finder.castView(view, R.id.rv_two, "field 'rvTwo'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the dialog's references to the inflated views, so they must not be
    // used after dismiss.
    target.ivTitle = null;
    target.tvResult = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.rlAll = null;
    target.ivClose = null;
  }
}
