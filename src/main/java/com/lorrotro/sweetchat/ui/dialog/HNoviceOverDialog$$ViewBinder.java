/*
 * Binds and clears the six views of an HNoviceOverDialog: the title, the prize image and text with
 * their frame, the sign button and the close area. bind fails with the quoted field name when an
 * id is missing or a view has the wrong type, leaving the earlier fields set. unbind nulls the
 * same six fields, so no view outlives dismissal.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNoviceOverDialog$$ViewBinder<T extends HNoviceOverDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_over, "field 'ivOver'");
        target.ivOver = finder.castView(view, R.id.iv_over, "field 'ivOver'");
        view = finder.findRequiredView(source, R.id.tv_over, "field 'tvOver'");
        target.tvOver = finder.castView(view, R.id.tv_over, "field 'tvOver'");
        view = finder.findRequiredView(source, R.id.fl_over, "field 'flOver'");
        target.flOver = finder.castView(view, R.id.fl_over, "field 'flOver'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivOver = null;
        target.tvOver = null;
        target.flOver = null;
        target.tvSign = null;
        target.flClose = null;
    }
}
