/*
 * Copies the dialog's views from an inflated layout into the dialog's public fields, and clears
 * them again on unbind. bind looks up each id with findRequiredView, which in ButterKnife throws
 * when the id is absent. castView then converts the view to the field's type, and the quoted field
 * names appear only in those error messages. unbind nulls the same five fields so the dialog stops
 * holding its views.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestDialog$$ViewBinder<T extends HNestDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
        target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
        target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
        target.tvOktext = finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
        view = finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'");
        target.tvCanceltext = finder.castView(view, R.id.tv_canceltext, "field 'tvCanceltext'");
    }

    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
        target.tvOktext = null;
        target.tvCanceltext = null;
    }
}
