/*
 * Looks up the four required text views of HRotateSelectDialog in the given root and assigns them
 * to its public fields, then sets those fields back to null on unbind. findRequiredView fails with
 * the quoted field name when an id is absent, so these ids must exist in dialog_rotate_select.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRotateSelectDialog$$ViewBinder<T extends HRotateSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvInfo = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvTime = null;
  }
}
