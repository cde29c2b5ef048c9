/*
 * Connects the bind-phone layout to the activity's view fields and sends three tappable views to
 * the activity's click handler. bind looks up each view by resource id through the Finder, casts
 * it to the field's declared type and stores it on the target. unbind later sets those same fields
 * back to null. findRequiredView throws with the quoted description when an id is absent, so every
 * id listed here must exist in the layout that is current at bind time. Click wiring covers only
 * the back button, the get-code view and the bind button; the activity's initListener sets the
 * clear icons' listeners itself.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by the activity, and the fields are assigned by name, so each one must stay visible
 * to this class. The activity declares them public.
 */
public class HMustBindPhoneActivity$$ViewBinder<T extends HMustBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View vTop;
    // vTop goes in without castView because its field is declared as a plain View, so there is
    // nothing to narrow.
    vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = vTop;
    
    View btn_back;
    // The description names both the field and the method because this view feeds a field and a
    // click binding. That text is what the thrown error reports if the id is missing.
    btn_back = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(btn_back, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. All three
    // listeners call the same onViewClicked, which tells them apart by view id.
    btn_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View rl_title;
    rl_title = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(rl_title, R.id.rl_title, "field 'rlTitle'");
    View tv_86;
    tv_86 = (View) finder.findRequiredView(source, R.id.tv_86, "field 'tv86'");
    target.tv86 = finder.castView(tv_86, R.id.tv_86, "field 'tv86'");
    View tv_1;
    tv_1 = (View) finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(tv_1, R.id.tv_1, "field 'tv1'");
    View view_bind_phone_num_et;
    view_bind_phone_num_et = (View) finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    target.viewBindPhoneNumEt = finder.castView(view_bind_phone_num_et, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
    View iv_clear_phone;
    iv_clear_phone = (View) finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(iv_clear_phone, R.id.iv_clear_phone, "field 'ivClearPhone'");
    View view_bind_phone_verify_code_et;
    view_bind_phone_verify_code_et = (View) finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    target.viewBindPhoneVerifyCodeEt = finder.castView(view_bind_phone_verify_code_et, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
    View iv_clear_code;
    iv_clear_code = (View) finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
    target.ivClearCode = finder.castView(iv_clear_code, R.id.iv_clear_code, "field 'ivClearCode'");
    View btnView;
    btnView = (View) finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
    target.viewBindPhoneGetCodeTv = finder.castView(btnView, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnView1;
    btnView1 = (View) finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
    target.viewBindPhoneBtn = finder.castView(btnView1, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
    btnView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View ll_up;
    ll_up = (View) finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = finder.castView(ll_up, R.id.ll_up, "field 'llUp'");
    View rl_clear_phone;
    rl_clear_phone = (View) finder.findRequiredView(source, R.id.rl_clear_phone, "field 'rlClearPhone'");
    target.rlClearPhone = finder.castView(rl_clear_phone, R.id.rl_clear_phone, "field 'rlClearPhone'");
    View tv_login_one;
    tv_login_one = (View) finder.findRequiredView(source, R.id.tv_login_one, "field 'tvLoginOne'");
    target.tvLoginOne = finder.castView(tv_login_one, R.id.tv_login_one, "field 'tvLoginOne'");
  }

  /**
   * Clears exactly the set of fields that bind assigned, so the target keeps no view references.
   * The click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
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
    target.tvLoginOne = null;
  }
}
