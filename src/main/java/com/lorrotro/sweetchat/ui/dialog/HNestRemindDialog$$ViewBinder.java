/*
 * Copies the three reminder option views from an inflated layout into HNestRemindDialog's public
 * fields, and clears them again on unbind. bind fails with ButterKnife's error naming the quoted
 * field when an id is missing or has the wrong type. unbind nulls the same three fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestRemindDialog$$ViewBinder<T extends HNestRemindDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_remind_no, "field 'tvRemindNo'");
        target.tvRemindNo = finder.castView(view, R.id.tv_remind_no, "field 'tvRemindNo'");
        view = finder.findRequiredView(source, R.id.tv_remind_month, "field 'tvRemindMonth'");
        target.tvRemindMonth = finder.castView(view, R.id.tv_remind_month, "field 'tvRemindMonth'");
        view = finder.findRequiredView(source, R.id.tv_remind_year, "field 'tvRemindYear'");
        target.tvRemindYear = finder.castView(view, R.id.tv_remind_year, "field 'tvRemindYear'");
    }

    @Override
    public void unbind(T target) {
        target.tvRemindNo = null;
        target.tvRemindMonth = null;
        target.tvRemindYear = null;
    }
}
