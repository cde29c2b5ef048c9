/*
 * Binds HBaoMicDialog's four view fields (tvClose, tvOk, tvNickname, rvMiclist) to their ids in
 * the given source. Each lookup is required, so a missing view fails the bind. unbind nulls the
 * same four fields so the dialog no longer references those views.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBaoMicDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HBaoMicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rv_miclist, "field 'rvMiclist'");
    target.rvMiclist = finder.castView(view, R.id.rv_miclist, "field 'rvMiclist'");
  }

  @Override
  public void unbind(T target) {
    target.tvClose = null;
    target.tvOk = null;
    target.tvNickname = null;
    target.rvMiclist = null;
  }
}
