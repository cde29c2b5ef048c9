/*
 * Copies the login screen's views into the fields of an HLoginActivity and clears them again. bind
 * looks up each of the twenty-one views by resource id in source through the ButterKnife Finder,
 * checks and casts it to the field's widget type, and stores it on target. unbind sets every one
 * of those same fields back to null. bind can only succeed once the layout holding these ids has
 * been inflated.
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
 * The type parameter is bounded by HLoginActivity, so the binder writes straight into that
 * activity's fields for HLoginActivity or any subclass of it.
 */
public class HLoginActivity$$ViewBinder<T extends HLoginActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the views are searched in. findRequiredView fails with an error quoting
     * the given field description when an id is absent, so a layout missing any of these ids stops
     * binding at that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // vTop is declared as a plain View, so it is stored without the castView check used for
        // every other field.
        view = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");//绑定View
        target.vTop = view;//赋值
        // castView checks the view against the field type and uses the same id and description in
        // its error message. The explicit cast on the next line then narrows the reference to the
        // field's type.
        view = finder.castView((View) finder.findRequiredView(source, R.id.iv_appicon, "field 'ivAppicon'"), R.id.iv_appicon, "field 'ivAppicon'");
        target.ivAppicon = (ImageView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
        target.etUsername = (EditText) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'"), R.id.iv_clear_username, "field 'ivClearUsername'");
        target.ivClearUsername = (ImageView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_username, "field 'llUsername'"), R.id.ll_username, "field 'llUsername'");
        target.llUsername = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        target.etPassword = (EditText) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'"), R.id.iv_clear_pwd, "field 'ivClearPwd'");
        target.ivClearPwd = (ImageView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'"), R.id.togglePwd, "field 'togglePwd'");
        target.togglePwd = (ToggleButton) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'"), R.id.ll_password, "field 'llPassword'");
        target.llPassword = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd'"), R.id.tv_find_pwd, "field 'tvFindPwd'");
        target.tvFindPwd = (TextView) view;
        // rlPhoneLogin, rlWechatLogin and rlQqLogin are cast to LinearLayout. The layout must
        // declare those ids as a LinearLayout or a subclass, or binding fails here.
        view = finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin'"), R.id.rl_phone_login, "field 'rlPhoneLogin'");
        target.rlPhoneLogin = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'"), R.id.rl_wechat_login, "field 'rlWechatLogin'");
        target.rlWechatLogin = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.rl_qq_login, "field 'rlQqLogin'"), R.id.rl_qq_login, "field 'rlQqLogin'");
        target.rlQqLogin = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_logintype, "field 'llLogintype'"), R.id.ll_logintype, "field 'llLogintype'");
        target.llLogintype = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'"), R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYhxy = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'"), R.id.tv_yszc, "field 'tvYszc'");
        target.tvYszc = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'"), R.id.ll_bottom_text, "field 'llBottomText'");
        target.llBottomText = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_login_one, "field 'tvLoginOne'"), R.id.tv_login_one, "field 'tvLoginOne'");
        target.tvLoginOne = (TextView) view;
        // btnBack is bound as an ImageView, so the back control in the layout must be an ImageView
        // or a subclass of one.
        view = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageView) view;
    }

    /**
     * Drops every reference set in bind, so the activity no longer holds the views. Any use of
     * these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.ivAppicon = null;
        target.etUsername = null;
        target.ivClearUsername = null;
        target.llUsername = null;
        target.etPassword = null;
        target.ivClearPwd = null;
        target.togglePwd = null;
        target.llPassword = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.tvFindPwd = null;
        target.rlPhoneLogin = null;
        target.rlWechatLogin = null;
        target.rlQqLogin = null;
        target.llLogintype = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.llBottomText = null;
        target.tvLoginOne = null;
        target.btnBack = null;
    }
}
