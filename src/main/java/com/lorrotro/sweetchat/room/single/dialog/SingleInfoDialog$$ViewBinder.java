/*
 * Binds the seven view fields of SingleInfoDialog (close icon, info text, cancel, ok and lone
 * buttons, button row and remind toggle) to their ids in the inflated layout, each through
 * findRequiredView so a missing id fails the bind. unbind sets all seven back to null.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class SingleInfoDialog$$ViewBinder<T extends SingleInfoDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field in the error raised when the view is missing or
		// cannot be cast.
		view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
		target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
		view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
		target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
		view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
		target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
		view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
		target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
		view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
		target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
		view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
		target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
		view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
		target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
	}

	@Override
	public void unbind(T target) {
		target.ivClose = null;
		target.tvInfo = null;
		target.tvCancel = null;
		target.tvOk = null;
		target.tvOne = null;
		target.llBtn = null;
		target.tvRemind = null;
	}
}
