/*
 * Assigns the close icon and info text of TurnHelpDialog from the given root, failing with the
 * quoted field name when a required id is missing, and sets both fields back to null on unbind.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class TurnHelpDialog$$ViewBinder<T extends TurnHelpDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvInfo = null;
  }
}
