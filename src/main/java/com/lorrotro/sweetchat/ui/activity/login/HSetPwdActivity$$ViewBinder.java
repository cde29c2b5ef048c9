/*
 * Generated ButterKnife binder for HSetPwdActivity. bind finds each required view by resource id
 * in the source, casts it and stores it in the matching public field of the target, and unbind
 * clears those same eight fields. The message passed with each lookup names the field, so a view
 * missing from the layout can be reported. The fields listed here must stay in step with the @Bind
 * fields declared on the activity.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed to any subclass of HSetPwdActivity so it can assign the fields directly, which is why
 * those fields are public.
 */
public class HSetPwdActivity$$ViewBinder<T extends HSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id and then casts it to the declared field type, with castView
   * inferring that type from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title_tv, "field 'viewTitleTv'");
    target.viewTitleTv = finder.castView(view, R.id.view_title_tv, "field 'viewTitleTv'");
    view = finder.findRequiredView(source, R.id.view_title_back, "field 'viewTitleBack'");
    target.viewTitleBack = finder.castView(view, R.id.view_title_back, "field 'viewTitleBack'");
    view = finder.findRequiredView(source, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    target.viewTitleRightBtn = finder.castView(view, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
    target.togglePwd = finder.castView(view, R.id.togglePwd, "field 'togglePwd'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    target.ivClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
  }

  /**
   * Nulls every reference set in bind, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewTitleTv = null;
    target.viewTitleBack = null;
    target.viewTitleRightBtn = null;
    target.etPassword = null;
    target.togglePwd = null;
    target.llPassword = null;
    target.tvOk = null;
    target.ivClearPwd = null;
  }
}
