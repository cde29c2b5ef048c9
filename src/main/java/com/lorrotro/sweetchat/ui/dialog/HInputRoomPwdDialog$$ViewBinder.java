/*
 * Copies views from the password dialog's inflated layout into its public fields, and clears them
 * again on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HInputRoomPwdDialog$$ViewBinder<T extends HInputRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 首先，找R.id.rl_close这个View并赋给rlClose
    View view;
    //界面关闭按钮
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    // findRequiredView fails with an error naming the field if the id is absent, and castView
    // converts the view to the field's declared type.
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    //输入密码框
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    // 找R.id.iv_ok这个View并赋给ivOk
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    //OK按钮
    target.ivOk = finder.castView(view, R.id.iv_ok, "field 'ivOk'");
  }

  /**
   * Dropping the references lets the views be collected once the dialog releases them.
   */
  @Override
  public void unbind(T target) {
    // 在这儿销毁View的引用
    //界面关闭按钮
    target.rlClose = null;
    //输入密码框
    target.etPwd = null;
    //OK按钮
    target.ivOk = null;
  }
}
