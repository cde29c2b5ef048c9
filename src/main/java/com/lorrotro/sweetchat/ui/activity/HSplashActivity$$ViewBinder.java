/*
 * Binds the splash screen's four layout views into the activity's public fields and clears them
 * again on unbind, so the ids and field names must stay in step.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSplashActivity$$ViewBinder<T extends HSplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up as required, so a missing id makes the bind fail; castView then
        // converts it to the type of the field it fills.
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'");
        target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references when the activity is unbound.
        target.llBottom = null;
        target.tvTest = null;
        target.ivTitle = null;
        target.tvTitle = null;
    }
}
