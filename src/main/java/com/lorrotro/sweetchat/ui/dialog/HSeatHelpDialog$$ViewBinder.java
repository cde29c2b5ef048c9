/*
 * Copies the seven views of the seat help dialog into its public fields and clears them again;
 * ButterKnife calls bind when the dialog binds itself and unbind when it unbinds.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSeatHelpDialog$$ViewBinder<T extends HSeatHelpDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails if its id is missing from the source view, and castView fails if
     * the found view's type does not match the field, so a layout without one of these ids stops
     * binding at that id.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
        view = finder.findRequiredView(source, R.id.iv_seat, "field 'ivSeat'");
        target.ivSeat = finder.castView(view, R.id.iv_seat, "field 'ivSeat'");
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.iv_v2, "field 'ivV2'");
        target.ivV2 = finder.castView(view, R.id.iv_v2, "field 'ivV2'");
        view = finder.findRequiredView(source, R.id.iv_v1, "field 'ivV1'");
        target.ivV1 = finder.castView(view, R.id.iv_v1, "field 'ivV1'");
        view = finder.findRequiredView(source, R.id.iv_v3, "field 'ivV3'");
        target.ivV3 = finder.castView(view, R.id.iv_v3, "field 'ivV3'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    }

    /**
     * Nulls every bound field, so the dialog must bind again before it uses any of them.
     */
    @Override public void unbind(T target) {
        target.flClose = null;
        target.ivSeat = null;
        target.ivTitle = null;
        target.ivV2 = null;
        target.ivV1 = null;
        target.ivV3 = null;
        target.tvInfo = null;
    }
}
