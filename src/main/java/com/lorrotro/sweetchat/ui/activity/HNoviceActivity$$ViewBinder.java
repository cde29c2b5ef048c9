/*
 * Binds the single RelativeLayout with id rl_all into HNoviceActivity's rlAll field, failing if
 * the layout lacks it, and nulls that field again on unbind.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNoviceActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNoviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    }

    @Override public void unbind(T target) {
        target.rlAll = null;
    }
}
