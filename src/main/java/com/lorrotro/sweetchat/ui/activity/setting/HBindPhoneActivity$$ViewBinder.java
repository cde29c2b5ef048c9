/*
 * Connects HBindPhoneActivity's layout to its fields. bind looks up each view by resource ID in
 * source, casts it to the field's declared type and assigns it. It also wires the back, get-code
 * and bind buttons to the activity's single onViewClicked handler. unbind clears the same thirteen
 * fields, so bind must run before the views are used and unbind only after they are no longer
 * needed.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

/**
 * The type parameter lets this one binder serve HBindPhoneActivity and any subclass of it.
 */
public class HBindPhoneActivity$$ViewBinder<T extends HBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, when the ID is not found
    // in source, so every view listed here must exist in the layout. vTop is kept as a plain View,
    // so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type and reuses the description in
    // its error if the cast fails.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // The clicked view is passed on, and onViewClicked switches on its ID to tell the three
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_86, "field 'tv86'");
    target.tv86 = finder.castView(view, R.id.tv_86, "field 'tv86'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    target.viewBindPhoneNumEt = finder.castView(view, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    target.viewBindPhoneVerifyCodeEt = finder.castView(view, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
    target.ivClearCode = finder.castView(view, R.id.iv_clear_code, "field 'ivClearCode'");
    view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
    target.viewBindPhoneGetCodeTv = finder.castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
    target.viewBindPhoneBtn = finder.castView(view, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = finder.castView(view, R.id.ll_up, "field 'llUp'");
    view = finder.findRequiredView(source, R.id.rl_clear_phone, "field 'rlClearPhone'");
    target.rlClearPhone = finder.castView(view, R.id.rl_clear_phone, "field 'rlClearPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.vTop = null;
    target.btnBack = null;
    target.rlTitle = null;
    target.tv86 = null;
    target.tv1 = null;
    target.viewBindPhoneNumEt = null;
    target.ivClearPhone = null;
    target.viewBindPhoneVerifyCodeEt = null;
    target.ivClearCode = null;
    target.viewBindPhoneGetCodeTv = null;
    target.viewBindPhoneBtn = null;
    target.llUp = null;
    target.rlClearPhone = null;
  }
}
