/*
 * Binds the four views of the apply-friend dialog layout to the dialog's public fields and later
 * clears them. bind looks up each required view in the given source by resource id and casts it to
 * the widget type of the field it fills. unbind sets every bound field back to null so the dialog
 * stops holding the views.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HApplyFriendDialog$$ViewBinder<T extends com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all four lookups, and each lookup is followed by a cast to the
        // target field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
        target.rlCancel = (RelativeLayout) finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
        target.rlOk = (RelativeLayout) finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.add_friend_msg_et_id, "field 'mInputAddFriendMsgEt'");
        target.mInputAddFriendMsgEt = (EditText) finder.castView(view, R.id.add_friend_msg_et_id, "field 'mInputAddFriendMsgEt'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same four fields that bind filled.
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
        target.mInputAddFriendMsgEt = null;
    }
}
