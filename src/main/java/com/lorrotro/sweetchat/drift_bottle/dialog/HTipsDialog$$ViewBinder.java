/*
 * Connects the three views of HTipsDialog's inflated layout to its public fields, and later clears
 * them. bind finds each id inside the source view through the finder, which fails if the id is
 * missing, and casts it to the field's type. unbind sets the same three fields back to null.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTipsDialog$$ViewBinder<T extends HTipsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.<TextView>castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.delete_msg_cancel, "field 'rlCancel'");
    target.rlCancel = finder.<RelativeLayout>castView(view, R.id.delete_msg_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.delete_msg_ok, "field 'rlOk'");
    target.rlOk = finder.<RelativeLayout>castView(view, R.id.delete_msg_ok, "field 'rlOk'");
  }

  @Override public void unbind(T target) {
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
  }
}
