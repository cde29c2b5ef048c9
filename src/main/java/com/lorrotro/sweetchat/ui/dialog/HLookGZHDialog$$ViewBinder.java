/*
 * Binds the notice dialog's two public views from its layout, and clears them on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLookGZHDialog$$ViewBinder<T extends HLookGZHDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 首先，找R.id.tv_notice这个View并赋给tvNotice
    View view;
    //提示信息
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    // The lookup is required: a missing id fails with the field name, and castView converts the
    // view to the field's type.
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    // 找R.id.tv_ok这个View并赋给tvOk
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    //确定按钮
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * Nulling both fields releases the views.
   */
  @Override
  public void unbind(T target) {
    // 在这儿销毁View的引用
    //提示信息
    target.tvNotice = null;
    //确定按钮
    target.tvOk = null;
  }
}
