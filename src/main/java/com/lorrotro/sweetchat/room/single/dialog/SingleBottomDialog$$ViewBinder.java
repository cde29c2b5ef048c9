/*
 * Connects SingleBottomDialog's tvTop and rvList fields to the views with ids tv_top and rv_list
 * inside the inflated source; findRequiredView fails the bind if either is absent. unbind sets
 * both fields back to null.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class SingleBottomDialog$$ViewBinder<T extends SingleBottomDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
		target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
		view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
		target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
	}

	@Override
	public void unbind(T target) {
		target.tvTop = null;
		target.rvList = null;
	}
}
