/*
 * Fills the four view fields of HSaveImgDialog (the notice text, the cancel and OK layouts, and
 * the save label) by looking up each id in the source root and casting it. If a view is missing,
 * it stops with an error that quotes the field description.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSaveImgDialog$$ViewBinder<T extends HSaveImgDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.delete_msg_cancel, "field 'rlCancel'");
        target.rlCancel = finder.castView(view, R.id.delete_msg_cancel, "field 'rlCancel'");
        view = finder.findRequiredView(source, R.id.delete_msg_ok, "field 'rlOk'");
        target.rlOk = finder.castView(view, R.id.delete_msg_ok, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.save_tv_id, "field 'mSaveTv'");
        target.mSaveTv = finder.castView(view, R.id.save_tv_id, "field 'mSaveTv'");
    }

    /**
     * Nulls the same four fields, so the dialog no longer holds the views after
     * ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
        target.mSaveTv = null;
    }
}
