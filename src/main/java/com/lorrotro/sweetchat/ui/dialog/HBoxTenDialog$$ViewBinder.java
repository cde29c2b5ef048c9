/*
 * Copies the views of the box-result layout into the matching public fields of an HBoxTenDialog,
 * and clears them again on unbind. For each field, bind calls findRequiredView and then castView.
 * ButterKnife throws with the quoted field description when an id is absent from source, so the
 * layout must contain all eight ids.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

@SuppressWarnings("ALL")
public class HBoxTenDialog$$ViewBinder<T extends HBoxTenDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_bg_one, "field 'ivBgOne'");
		// castView casts to the field's declared type, which is why tvDefine receives an
		// ImageView: the dialog declares it as one.
		target.ivBgOne = finder.castView(view, R.id.iv_bg_one, "field 'ivBgOne'");
		view = finder.findRequiredView(source, R.id.iv_bg_two, "field 'ivBgTwo'");
		target.ivBgTwo = finder.castView(view, R.id.iv_bg_two, "field 'ivBgTwo'");
		view = finder.findRequiredView(source, R.id.iv_title_one, "field 'ivTitleOne'");
		target.ivTitleOne = finder.castView(view, R.id.iv_title_one, "field 'ivTitleOne'");
		view = finder.findRequiredView(source, R.id.iv_title_two, "field 'ivTitleTwo'");
		target.ivTitleTwo = finder.castView(view, R.id.iv_title_two, "field 'ivTitleTwo'");
		view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
		target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
		view = finder.findRequiredView(source, R.id.rl_ten, "field 'rlTen'");
		target.rlTen = finder.castView(view, R.id.rl_ten, "field 'rlTen'");
		view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine'");
		target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
		view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
		target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
	}

	@Override
	public void unbind(T target) {
		target.ivBgOne = null;
		target.ivBgTwo = null;
		target.ivTitleOne = null;
		target.ivTitleTwo = null;
		target.rvList = null;
		target.rlTen = null;
		target.tvDefine = null;
		target.tvOk = null;
	}
}
