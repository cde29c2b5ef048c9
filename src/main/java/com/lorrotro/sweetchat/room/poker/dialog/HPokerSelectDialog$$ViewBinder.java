/*
 * Copies the three text views of HPokerSelectDialog out of an inflated layout into the dialog's
 * fields, and clears them again on unbind.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPokerSelectDialog$$ViewBinder<T extends HPokerSelectDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up as a required view, so a layout missing any of the three ids fails
     * binding; the view is then cast to the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    }

    @Override
    public void unbind(T target) {
                target.tvInfo = null;
                target.tvCancel = null;
                target.tvOk = null;
    }
}
