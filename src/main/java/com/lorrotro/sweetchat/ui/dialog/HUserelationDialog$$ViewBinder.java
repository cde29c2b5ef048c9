/*
 * Generated ButterKnife binder that fills the six view fields of HUserelationDialog from an
 * inflated layout and clears them again. bind looks up each view by id with findRequiredView,
 * whose description string names the field in the error if the view is absent. It then casts the
 * view to the field's type.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUserelationDialog$$ViewBinder<T extends HUserelationDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvNotice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
        target.rlCancel = finder.castView(finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'"), R.id.rl_cancel, "field 'rlCancel'");
        target.rlOk = finder.castView(finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'"), R.id.rl_ok, "field 'rlOk'");
        target.tvOktext = finder.castView(finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'"), R.id.tv_oktext, "field 'tvOktext'");
        target.tvCanceltext = finder.castView(finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'"), R.id.tv_canceltext, "field 'tvCanceltext'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // unbind drops every reference set in bind, so the dialog no longer holds its views.
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
        target.tvOktext = null;
        target.tvCanceltext = null;
        target.tvTitle = null;
    }
}
