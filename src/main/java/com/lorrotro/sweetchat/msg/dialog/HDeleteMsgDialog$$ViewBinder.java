/*
 * Binds the delete-message dialog's notice text and its two buttons to the dialog's fields, and
 * nulls them in unbind. Both buttons use ids specific to this layout, delete_msg_cancel and
 * delete_msg_ok, and each view is cast to its field's type.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDeleteMsgDialog$$ViewBinder<T extends com.lorrotro.sweetchat.msg.dialog.HDeleteMsgDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for the three lookups.
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.delete_msg_cancel, "field 'rlCancel'");
        target.rlCancel = (RelativeLayout) finder.castView(view, R.id.delete_msg_cancel, "field 'rlCancel'");
        view = finder.findRequiredView(source, R.id.delete_msg_ok, "field 'rlOk'");
        target.rlOk = (RelativeLayout) finder.castView(view, R.id.delete_msg_ok, "field 'rlOk'");
    }

    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
    }
}
