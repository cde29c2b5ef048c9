/*
 * Binds the password field and the close and confirm buttons of the room password dialog, and
 * nulls them on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSetRoomPwdDialog$$ViewBinder<T extends HSetRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type fails the binding at that field.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    }

    @Override public void unbind(T target) {
        target.etPwd = null;
        target.tvClose = null;
        target.tvOk = null;
    }
}
