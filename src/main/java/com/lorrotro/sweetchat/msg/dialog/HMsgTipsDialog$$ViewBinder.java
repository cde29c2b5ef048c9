/*
 * Finds the OK layout and the message text view of HMsgTipsDialog by id in the inflated root,
 * casts them into the dialog's public fields, and nulls both again on unbind. A missing view makes
 * findRequiredView fail with the quoted field description.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMsgTipsDialog$$ViewBinder<T extends HMsgTipsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ok_rel_id, "field 'rlOk'");
        target.rlOk = finder.castView(view, R.id.ok_rel_id, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.msg_tv_tips_id, "field 'mMsgTipsTv'");
        target.mMsgTipsTv = finder.castView(view, R.id.msg_tv_tips_id, "field 'mMsgTipsTv'");
    }

    @Override
    public void unbind(T target) {
        target.rlOk = null;
        target.mMsgTipsTv = null;
    }
}
