/*
 * Binds the room notice dialog's four views, ivFb, tvNotice, rlAll and tvTitle, through the
 * ButterKnife ViewBinder contract. bind finds each id in source and casts the view to the field's
 * widget type, failing with the quoted field name if the layout lacks it. unbind sets the same
 * four fields back to null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomNoticeDialog$$ViewBinder<T extends HRoomNoticeDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fb, "field 'ivFb'");
    target.ivFb = (ImageView) finder.castView(view, R.id.iv_fb, "field 'ivFb'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivFb = null;
    target.tvNotice = null;
    target.rlAll = null;
    target.tvTitle = null;
  }
}
