/*
 * Binds the login screen's views into the activity's public fields by resource ID, and sends
 * clicks on the back, get-code and submit views to the activity's onViewClicked. bind must run
 * after the layout is set, because every lookup is required. unbind clears the same seventeen
 * fields, so the activity no longer holds the views.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

public class HPhoneLoginActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that names the given field when the layout has no
        // view with this ID. A layout change that drops any of these IDs therefore breaks bind as
        // a whole.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        View view;
        // For each clickable view, the one found view is stored in the field and also given the
        // listener. The description names both uses, so a missing view reports both.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        // onViewClicked tells the three views apart by their ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are looked up and cast straight into their typed fields, with no
        // listener.
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvLoop = finder.castView(finder.findRequiredView(source, R.id.tv_loop, "field 'tvLoop'"), R.id.tv_loop, "field 'tvLoop'");
        target.tv86 = finder.castView(finder.findRequiredView(source, R.id.tv_86, "field 'tv86'"), R.id.tv_86, "field 'tv86'");
        target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
        target.viewBindPhoneNumEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'"), R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
        target.ivClearPhone = finder.castView(finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'"), R.id.iv_clear_phone, "field 'ivClearPhone'");
        view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
        target.viewBindPhoneGetCodeTv = finder.castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewBindPhoneVerifyCodeEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'"), R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
        target.ivClearCode = finder.castView(finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'"), R.id.iv_clear_code, "field 'ivClearCode'");
        view = finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
        target.viewBindPhoneBtn = finder.castView(view, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUp = finder.castView(finder.findRequiredView(source, R.id.ll_up, "field 'llUp'"), R.id.ll_up, "field 'llUp'");
        target.tvYhxy = finder.castView(finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'"), R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYszc = finder.castView(finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'"), R.id.tv_yszc, "field 'tvYszc'");
        target.llBottomText = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'"), R.id.ll_bottom_text, "field 'llBottomText'");
        // vTop and vBg are plain View fields, so they take findRequiredView's result without
        // castView.
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind. Click listeners that bind attached to the views are not
        // removed here.
        target.vTop = null;
        target.btnBack = null;
        target.rlTitle = null;
        target.tvLoop = null;
        target.tv86 = null;
        target.tv1 = null;
        target.viewBindPhoneNumEt = null;
        target.ivClearPhone = null;
        target.viewBindPhoneGetCodeTv = null;
        target.viewBindPhoneVerifyCodeEt = null;
        target.ivClearCode = null;
        target.viewBindPhoneBtn = null;
        target.llUp = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.llBottomText = null;
        target.vBg = null;
    }
}
