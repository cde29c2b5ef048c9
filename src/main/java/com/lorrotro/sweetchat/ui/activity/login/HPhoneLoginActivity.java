/*
 * Runs phone-number login by verification code. The user picks a country code from a
 * server-provided list, asks for a code by SMS, and submits it. Every network call goes through
 * startHttp with a numeric request code, and the callback built in initNetCallback parses and
 * dispatches by that code. 1002 sends the code and 1003 checks it and returns a token. 106 asks
 * whether the number is registered and routes to profile completion, password setup or a token
 * login (107); the token login saves the user, logs into IM and opens the main screen. The fields
 * code, phone, token and type carry state between these steps, and a handler-driven countdown
 * limits resends.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.IsLoginModel;
import com.lorrotro.sweetchat.model.user.UserFastModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 需要type*
 */
public class HPhoneLoginActivity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_loop)
    public TextView tvLoop;
    @Bind(R.id.tv_86)
    public TextView tv86;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.view_bind_phone_num_et)
    public EditText viewBindPhoneNumEt;
    @Bind(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @Bind(R.id.view_bind_phone_get_code_tv)
    public TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_verify_code_et)
    public EditText viewBindPhoneVerifyCodeEt;
    @Bind(R.id.iv_clear_code)
    public ImageView ivClearCode;
    @Bind(R.id.view_bind_phone_btn)
    public TextView viewBindPhoneBtn;
    @Bind(R.id.ll_up)
    public LinearLayout llUp;
    @Bind(R.id.tv_yhxy)
    public TextView tvYhxy;
    @Bind(R.id.tv_yszc)
    public TextView tvYszc;
    @Bind(R.id.ll_bottom_text)
    public LinearLayout llBottomText;
    @Bind(R.id.v_bg)
    public View vBg;
    /**
     * Non-empty flags for the phone and code fields, kept by the two text watchers. The submit
     * button is enabled only while both are true.
     */
    public boolean isPhone = false;
    public boolean isPWD = false;

    /**
     * Read from the intent extra "type". It is sent with the get-code and check-code requests and
     * forwarded to HSetPwdActivity.
     */
    public String type;//findpass不展示注册文字
    /**
     * Local number as trimmed at the last get-code tap, not the live field text.
     */
    public String phone;
    /**
     * Dialing code digits from the country picker, without a plus sign. It stays null until a
     * country is picked.
     */
    public String code;
    /**
     * Result string of a successful code check (1003). It is reused by the 106 routing and by
     * setPwd.
     */
    public String token;
    /**
     * Seconds left in the resend countdown. 60 means no countdown is running, which the phone
     * watcher checks before it re-enables get-code.
     */
    @SuppressLint("HandlerLeak")
    public int time = 60;
    /**
     * Posted to mHandler on each get-code tap, then reposts itself every 1000 ms. For time values
     * 60 down to 0 it shows "60s" to "0s" on the disabled, grey get-code view. That is 61 ticks,
     * and the reset comes on the next tick.
     */
    public Runnable countdownRunnable = new Runnable() {//延时任务
        @Override
        public void run() {
            try {
                if (time >= 0) {
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                    viewBindPhoneGetCodeTv.setText(time + "s");
                    time--;
                    mHandler.postDelayed(this, 1000);
                } else {
                    time = 60;
                    viewBindPhoneGetCodeTv.setText(R.string.send);
                    String phoneStr = viewBindPhoneNumEt.getText() + "";
                    viewBindPhoneGetCodeTv.setEnabled(true);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFFFFFFF);
                    mHandler.removeCallbacks(countdownRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Closes this screen whenever a CloseLoginEvent is delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent even) {
        finish();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        // Starts the install-referrer lookup. It does nothing unless the config switch and the
        // stored flag allow it.
        startGoogleInstallReferrer();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        UtilsHelper.onEvent(mContext, "tj_PhoneLoginActivity");
        viewBindPhoneNumEt.setInputType(InputType.TYPE_CLASS_PHONE);
        viewBindPhoneVerifyCodeEt.setInputType(InputType.TYPE_CLASS_PHONE);
        viewBindPhoneBtn.setEnabled(false);
        viewBindPhoneGetCodeTv.setEnabled(false);
        viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
        // Only the exact value "findpass" hides the bottom agreement links. type is read in
        // initParam, so this check depends on initParam having run first.
        if ("findpass".equals(type)) {
            llBottomText.setVisibility(View.GONE);
        }
        immersionBarStatus(vBg, vTop);
        jointPoint("phoneCode_page");
        AdjustPointUtil.trackEvent("0", "e86q35", "1evudn", "q55nff", "f3p4v6");
    }

    @Override
    public void initListener() {
        tv86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the country list as 6660. On success the picker opens, and its result
                // (request 111) sets code.
                HashMap map = getBaseParams();
                startHttp("POST", InterfaceAddress.COUNTRY_LIST, map, 6660);
            }
        });
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.PRIVACY_POLICY);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.USER_AGREEMENT);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneNumEt.setText("");
            }
        });
        viewBindPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currencyNumStr = s.toString();
                // Any non-empty text enables get-code unless a countdown is running; no length or
                // format check is made.
                if (currencyNumStr.length() > 0) {
                    isPhone = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // time is 60 only when no countdown runs, so typing during a countdown does
                    // not re-enable get-code early.
                    if (time == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xFFFFFFFF);
                    }
                } else {
                    isPhone = false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                }
                // Each watcher recomputes the submit state from both flags, so emptying either
                // field disables submit.
                if (isPWD && isPhone) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }
        });
        ivClearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneVerifyCodeEt.setText("");
            }
        });
        viewBindPhoneVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currencyNumStr = s.toString();
                // Any non-empty code text counts as filled; its length is not checked.
                if (currencyNumStr.length() > 0) {
                    isPWD = true;
                    ivClearCode.setVisibility(View.VISIBLE);
                } else {
                    isPWD = false;
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                if (isPWD && isPhone) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // A missing extra leaves type null, and that null is then put as-is into the get-code and
        // check-code parameters.
        type = intent.getStringExtra("type");
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Maps each request code to the response type its onSuccess branch casts to. 1002
                // and 1003 share the plain string envelope.
                switch (requestCode) {
                    case 106:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<IsLoginModel>>() {
                        });
                    case 107:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 1002://getcodephone
                        return JSON.parseObject(json, ApiStringResponse.class);
                    case 1003:
                        return JSON.parseObject(json, ApiStringResponse.class);
                    case 6660:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<Country>>() {});
                    case 666:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserFastModel>>() {
                        });
                }
                // Any other code, such as 700040 from uploadGoogleSource, gives null and has no
                // onSuccess branch.
                return null;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(int requestCode, Object baseResponse) {
                switch (requestCode) {
                    case 106:
                        closeLoadingDialog();
                        ApiObjResponse result = (ApiObjResponse) baseResponse;
                        if (result != null && result.isSuccessed()) {
                            // 999 is the status used when the result object is missing, so that
                            // case falls through to the default toast.
                            int status = 999;
                            IsLoginModel data = (IsLoginModel) result.getResult();
                            if (data != null) {
                                status = data.getCode();
                            }
                            // Status 0 means no account yet, 1 means the account exists, and 2
                            // means the profile needs finishing, which requires a wowo_id in the
                            // reply.
                            switch (status) {
                                case 0://没有注册
                                    Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                    // The full number is "00" + country code + local number. For
                                    // example, code "44" and phone "7700900" give "00447700900".
                                    // Password and wowo_id are passed empty.
                                    intent.putExtra("phone", "00" + code + phone);
                                    intent.putExtra("password", "");
                                    intent.putExtra("token", token);
                                    intent.putExtra("c_code", code);
                                    intent.putExtra("wowo_id", "");
                                    launchActivity(intent);
                                    break;
                                case 1:
                                    // In password recovery, the verified token and the bare local
                                    // number go to HSetPwdActivity and this screen closes.
                                    // Otherwise setPwd logs in with the token as request 107.
                                    if ("findpass".equals(type)) {
                                        Intent intentPwd = new Intent(mContext, HSetPwdActivity.class);
                                        intentPwd.putExtra("phone", phone);
                                        intentPwd.putExtra("token", token);
                                        intentPwd.putExtra("c_code", code);
                                        intentPwd.putExtra("type", type);
                                        launchActivity(intentPwd);
                                        finish();
                                    } else {
                                        setPwd();
                                    }

                                    break;
                                case 2://完善信息
                                    if (data != null && !StringUtil.isBlank(data.getWowo_id())) {
                                        Intent intentUser = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        intentUser.putExtra("wowo_id", data.getWowo_id());
                                        launchActivity(intentUser);
                                    } else {
                                        showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    }
                                    break;
                                default:
                                    showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    break;
                            }
                        } else if (result != null) {
                            showToast(result.getMsg());
                        } else {
                            showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                        }
                        break;
                    case 107:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> loginGoogle = (ApiObjResponse<UserModel>) baseResponse;
                        if (loginGoogle != null && loginGoogle.isSuccessed()) {
                            UserModel user = loginGoogle.getResult();
                            if (user != null && !StringUtils.isEmpty(user.getWowo_id())) {
                                try {
                                    // Copies identity, mic identity and online state from the
                                    // stored user onto the new one. Any exception here is printed
                                    // and the remaining copies are skipped, so the server values
                                    // stand.
                                    mUser = getUser_2();
                                    user.setIdentity(mUser.getIdentity());
                                    user.setMic_identity(mUser.getMic_identity());
                                    user.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The new user replaces mUser and is saved before the IM login and
                                // the switch to HMainActivity.
                                mUser = user;
                                setUser(mUser);
                                if (mUser != null) {
                                    YxLoginManager.getInstance().loginWithAccount(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                                }
                                launchActivity(HMainActivity.class);
                                try {
                                    if (mUser != null) {
                                        Bundle params = new Bundle();
                                        params.putString("method", mUser.getLogin_type());
                                        DataReportUtils.getInstance().logEvent("login", params);
                                        Bundle params_2 = new Bundle();
                                        params_2.putString("login_type", mUser.getLogin_type());
                                        FacebookPointUtil.logEvent(mContext, "login_type", params_2);
                                        AdjustPointUtil.trackEventWithParam("0", "3pv4aw", "b8x3t5", "d4m7v0", "q0wgqz", "login_type", mUser.getLogin_type());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // The finally block closes this screen even when an analytics
                                    // call throws.
                                    finish();
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + (loginGoogle == null ? "" : loginGoogle.getMsg()));
                        }
                        break;
                    case 6660:
                        ApiListResponse countryResult = (ApiListResponse) baseResponse;
                        // Only a successful reply with a non-null list opens the picker. 111 is
                        // the request code onActivityResult checks for.
                        if (countryResult != null && countryResult.isSuccessed() && countryResult.getResult() != null) {
                            List<Country> countries = countryResult.getResult();
                            Intent intentArea = new Intent(mContext, PickActivity.class);
                            intentArea.putExtra("countries", new CountryList(countries));
                            startActivityForResult(intentArea, 111);
                        } else {
                            if (countryResult != null) {
                                showToast(countryResult.getMsg());
                            } else {
                                // With no reply at all, the request code is appended to the error
                                // text, for example the text followed by 6660.
                                showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                            }
                        }
                        break;
                    case 666:
                        closeLoadingDialog();
                        ApiObjResponse UserResult = (ApiObjResponse) baseResponse;
                        if (UserResult != null && UserResult.isSuccessed()) {
                            UserFastModel userFastModel = (UserFastModel) UserResult.getResult();
                            if (userFastModel != null) {
                                // isRegister "1" plus user info counts as an existing account:
                                // merge the local identity fields, save, log into IM and open the
                                // main screen. Anything else goes to HSetPwdActivity with type
                                // "register" and the reply's phone and token.
                                if ("1".equals(userFastModel.getIsRegister()) && userFastModel.getUserinfo() != null) {
                                    try {
                                        mUser = getUser_2();
                                        if (mUser != null) {
                                            userFastModel.getUserinfo().setIdentity(mUser.getIdentity());
                                            userFastModel.getUserinfo().setMic_identity(mUser.getMic_identity());
                                            userFastModel.getUserinfo().setIs_online(mUser.getIs_online());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mUser = userFastModel.getUserinfo();
                                    setUser(mUser);
                                    // IM credentials are read back through getUser_2 after
                                    // setUser, not taken from the local model.
                                    YxLoginManager.getInstance().loginWithAccount(mContext, mContext.getUser_2().getYunxin_accid(), mContext.getUser_2().getYunxin_token());
                                    launchActivity(HMainActivity.class);
                                    finish();
                                } else {
                                    Intent intenStePwdtActivity = new Intent(mContext, HSetPwdActivity.class);
                                    intenStePwdtActivity.putExtra("phone", userFastModel.getPhone());
                                    intenStePwdtActivity.putExtra("token", userFastModel.getToken());
                                    intenStePwdtActivity.putExtra("type", "register");
                                    launchActivity(intenStePwdtActivity);
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + (UserResult == null ? "" : UserResult.getMsg()));
                        }
                        break;
                    case 1002://getcodephone
                        ApiStringResponse resultStr = (ApiStringResponse) baseResponse;
                        // The server message is shown whether or not the send succeeded. Only on
                        // success is focus moved to the code field again.
                        if (resultStr != null) {
                            showToast(resultStr.getMsg());
                            if (resultStr.isSuccessed()) {
                                viewBindPhoneVerifyCodeEt.requestFocus();
                            }
                        } else {
                            showToast(getStrRes(R.string.huoquyanzhengmashiba));
                        }
                        break;
                    case 1003:
                        ApiStringResponse result_1 = (ApiStringResponse) baseResponse;
                        if (result_1 != null) {
                            if (result_1.isSuccessed()) {
                                // The check result is kept as token, and login then sends "phone"
                                // as the login type with the full "00"-prefixed number as the id.
                                token = result_1.getResult();
                                login("phone", "00" + code + phone);
                            } else {
                                // A failed check shows the server message in a dialog, not a
                                // toast.
                                new HOkDialog(mContext, result_1.getMsg()).show();
                            }
                        } else {
                            showToast(getStrRes(R.string.yanzhengshibaiqingzh));
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int resultCode, Exception e) {
                // Every failed request, whatever its code, shows this one string resource, with no
                // request-specific handling.
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    /**
     * onclick
     */
    @OnClick({R.id.btn_back, R.id.view_bind_phone_btn, R.id.view_bind_phone_get_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // RESULT_CANCELED tells the calling screen that no login happened.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.view_bind_phone_get_code_tv:
                // Returns early while the view is disabled, that is, during a countdown or while
                // the number field is empty.
                if (!viewBindPhoneGetCodeTv.isEnabled()) {
                    return;
                }
                // code is unset until a country is picked, so both get-code and submit require a
                // pick first. A bare "+" is rejected as well.
                if (StringUtils.isEmpty(code) || code.equals("+")) {
                    showToast(getString(R.string.please_select_the_international_area_code));
                    return;
                }
                // phone is captured only here. Submit and later steps use this value, so edits to
                // the number made after tapping get-code are not sent.
                phone = viewBindPhoneNumEt.getText().toString().trim();
                getCode(phone);
                viewBindPhoneVerifyCodeEt.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(viewBindPhoneVerifyCodeEt, 0);
                }
                // The countdown starts at once, whatever the get-code request later returns.
                mHandler.postDelayed(countdownRunnable, 0);
                break;
            case R.id.view_bind_phone_btn:
                if (StringUtils.isEmpty(code) || code.equals("+")) {
                    showToast(getString(R.string.please_select_the_international_area_code));
                    return;
                }
                // The code is trimmed, so a code made only of spaces counts as empty and is
                // refused.
                String vertiCode = viewBindPhoneVerifyCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(vertiCode)) {
                    showToast(getStrRes(R.string.qingshuruyanzhengma_d0c06a0df1ee1d97e869e447071af73b));
                    return;
                }
                // Sends the phone from the last get-code tap plus the trimmed code. A successful
                // reply (1003) leads to login.
                IsRedisterOrLogin(phone, vertiCode);
                break;
            default:
                break;
        }
    }

    /******************************************get Phone code**********************************************************/
    public final void getCode(String phoneNum) {
        // Repeats the area-code check, so any caller of this method is held to the same rule.
        if (StringUtils.isEmpty(code) || code.equals("+")) {//
            showToast(getString(R.string.please_select_the_international_area_code));
            return;
        }
        HashMap map = getBaseParams();
        map.put("type", type);
        // c_code is sent on its own and again inside the full "00"-prefixed number.
        map.put("phone", "00" + code + phoneNum);
        map.put("c_code", code);
        startHttp("POST", InterfaceAddress.GET_PHONE_CODE, map, 1002);
    }

    /******************************************is Redister Or Login**********************************************************/
    public final void IsRedisterOrLogin(String phone, String vertiCode) {
        if (StringUtils.isEmpty(code) || code.equals("+")) {//
            showToast(getString(R.string.please_select_the_international_area_code));
            return;
        }
        // Same parameters as getCode plus the entered code. The reply, handled as 1003, carries
        // the token.
        HashMap map = getBaseParams();
        map.put("c_code", code);
        map.put("phone", "00" + code + phone);
        map.put("type", type);
        map.put("code", vertiCode);
        startHttp("POST", InterfaceAddress.CHECK_PHONE_CODE, map, 1003);
    }

    /**
     * The type parameter shadows the screen's type field. The caller passes "phone", and that is
     * what is sent as logintype.
     */
    public final void login(String type, String openId) {
        HashMap map = getBaseParams();
        map.put("logintype", type);
        map.put("id", openId);
        map.put("c_code", code);
        startHttp("POST", InterfaceAddress.PHONE_LOGIN, map, 106);
    }

    /**
     * Token login for an existing account. It needs token from 1003 and phone from the get-code
     * tap, and its reply is handled as 107.
     */
    public final void setPwd() {
        HashMap map = getBaseParams();
        map.put("c_code", code);
        map.put("phone", "00" + code + phone);
        map.put("token", token);
        startHttp("POST", InterfaceAddress.TOKEN_LOGIN, map, 107);
    }

    //设置国家代码回调
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's 111 result with RESULT_OK. A cancelled pick keeps the previous
        // code.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country ch = Country.fromJson(data.getStringExtra("country"));
            if (ch != null) {
                // Right-to-left layouts put the plus after the digits, for example "44+" instead
                // of "+44". code always stores the digits only.
                if (LanguageUtil.isRtl()) {
                    tv86.setText(ch.code + "+");
                } else {
                    tv86.setText("+" + ch.code);
                }
                code = ch.code + "";
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer touches views after destroy. It also closes the
        // referrer connection if one was opened.
        mHandler.removeCallbacks(countdownRunnable);
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
    }

    public InstallReferrerClient referrerClient;
    /**
     * Called by the referrer client after startConnection, and acts only on the OK response.
     * Unless the upload flag is already "1", it reads the referrer string, stores it under
     * GOOGLE_SOURCE_INFO and uploads it. Exceptions are printed and ignored.
     */
    public InstallReferrerStateListener listener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int i) {
            try {
                switch (i) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        String isSource = (String) SharedPreferencesUtils.get(mContext, "GOOGLE_SOURCE", "");
                        if (!"1".equals(isSource)) {//google 没有上传
                            if (referrerClient == null) {
                                referrerClient = InstallReferrerClient.newBuilder(mContext).build();
                            }
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            if (response != null) {
                                SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE_INFO", response.getInstallReferrer());
                                uploadGoogleSource(response.getInstallReferrer());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // A dropped service connection retries through the same gated start. A set flag or a
            // disabled config switch therefore ends the retries.
            startGoogleInstallReferrer();
        }
    };

    /**
     * URL-encodes the referrer string as "from" and posts it as request 700040.
     */
    public final void uploadGoogleSource(String str) {
        try {
            HashMap map = getBaseParams();
            map.put("from", EncodeUtils.urlEncode(str));
            startHttp("POST", InterfaceAddress.ADD_GOOGLE_SOURCE, map, 700040);
            // The flag is set as soon as the request is started, so later starts skip the lookup
            // whatever the reply is.
            SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mShowGlobleMsg = false;
    }

    public final void startGoogleInstallReferrer() {
        try {
            // Runs only when the config value getGoogle_from_open() is 1 and the stored
            // GOOGLE_SOURCE flag is not "1". The client is built once and connected only when it
            // is not yet ready.
            if (mContext != null && mContext.getConfig() != null && 1 == mContext.getConfig().getGoogle_from_open()) {//google 渠道统计开关
                String isSource = (String) SharedPreferencesUtils.get(this, "GOOGLE_SOURCE", "");
                if (!"1".equals(isSource)) {//google 没有上传
                    if (referrerClient == null) {
                        referrerClient = InstallReferrerClient.newBuilder(this).build();
                    }
                    if (!referrerClient.isReady()) {
                        referrerClient.startConnection(listener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sizes the background view to the status bar and makes the top view the immersive status bar view
    public void immersionBarStatus(View statusView, View topView) {
        try {
            // Any failure while setting up the status bar is printed, and the views are left as
            // they were.
            statusView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    ImmersionBar.getStatusBarHeight(mContext)));
            statusView.setBackgroundResource(R.color.white);
            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(topView).statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
