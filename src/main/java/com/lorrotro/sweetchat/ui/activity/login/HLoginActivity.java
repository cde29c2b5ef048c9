/*
 * Runs the phone-and-password login screen. It inflates and binds the views, keeps the login
 * button enabled only while both inputs hold text, and posts the phone plus an MD5 hash of the
 * password to InterfaceAddress.loginUrl under request code 101. Responses come back through the
 * NetAndParseCallback built in initNetCallback, which parses by request code. On a successful
 * login it merges locally stored identity fields into the returned user, saves that user, signs in
 * through YxLoginManager and opens HMainActivity. Other controls open HPhoneLoginActivity or
 * HToWebActivity or close the screen, and a CloseLoginEvent finishes it while it is registered
 * between onCreate and onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.IsLoginModel;
import com.lorrotro.sweetchat.model.user.UserFastModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.model.user.WechatInfo;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MD5Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HLoginActivity extends BaseActivity {

    /**
     * These public fields are filled by HLoginActivity$$ViewBinder. They stay null until
     * ButterKnife.bind runs in initView, and become null again after unbind.
     */
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.iv_appicon)
    public ImageView ivAppicon;
    @Bind(R.id.et_username)
    public EditText etUsername;
    @Bind(R.id.iv_clear_username)
    public ImageView ivClearUsername;
    @Bind(R.id.ll_username)
    public LinearLayout llUsername;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.iv_clear_pwd)
    public ImageView ivClearPwd;
    @Bind(R.id.togglePwd)
    public ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    public LinearLayout llPassword;
    @Bind(R.id.tv_login)
    public TextView tvLogin;
    @Bind(R.id.tv_register)
    public TextView tvRegister;
    @Bind(R.id.tv_find_pwd)
    public TextView tvFindPwd;
    @Bind(R.id.rl_phone_login)
    public LinearLayout rlPhoneLogin;
    @Bind(R.id.rl_wechat_login)
    public LinearLayout rlWechatLogin;
    @Bind(R.id.rl_qq_login)
    public LinearLayout rlQqLogin;
    @Bind(R.id.ll_logintype)
    public LinearLayout llLogintype;
    @Bind(R.id.tv_yhxy)
    public TextView tvYhxy;
    @Bind(R.id.tv_yszc)
    public TextView tvYszc;
    @Bind(R.id.ll_bottom_text)
    public LinearLayout llBottomText;
    @Bind(R.id.tv_login_one)
    public TextView tvLoginOne;
    @Bind(R.id.btn_back)
    public ImageView btnBack;

    /**
     * nickname and sex are forwarded to HMustBindPhoneActivity when the login check (code 106)
     * reports status 0. This class never assigns them, so unless another class does, they go out
     * as null and 0.
     */
    public String nickname = null;
    public int sex = 0;

    /**
     * Both flags are shared by the two text watchers. Each watcher updates its own flag and then
     * sets tvLogin from both. For example, username "138" with an empty password leaves the button
     * disabled.
     */
    public boolean usernameFilled = false;//输入框内是否有值
    public boolean passwordFilled = false;//密码框内是否有值

    /**
     * Set from the "is_kit" intent extra in initParam. When it is true, initView shows an
     * HOkDialog as the screen opens.
     */
    public boolean isKit = false;//是否被踢，重复登录等

    /**
     * onError writes this for codes 101, 102 and 103, as a string resource followed by the
     * exception message, and reportLoginFailure then reads it. Other error codes leave the
     * previous value in place.
     */
    public String failReason;//失败原因

    @Override
    public void initParam() {
        // Any failure reading the intent is printed and ignored, and isKit stays false.
        try {
            isKit = getIntent().getBooleanExtra("is_kit", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Inflation must come before ButterKnife.bind, because the binder finds the views by id in
        // the inflated layout and fails on any id it cannot find.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The phone input type fits the username being sent as the "phone" parameter in
        // requestPasswordLogin.
        etUsername.setInputType(InputType.TYPE_CLASS_PHONE);//设置手机号登录类型
        // The button starts disabled because both fields start empty. The text watchers enable it
        // once both have text.
        tvLogin.setEnabled(false);

        // Sizes the vTop spacer to the full width and to the height returned by
        // getStatusBarHeight(). RelativeLayout params are used, so vTop's parent is expected to be
        // a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        vTop.setLayoutParams(layoutParams);

        if (isKit) {
            new HOkDialog(mContext, mContext.getStrRes(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e)).show();
        }
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {
        // Both links open HToWebActivity with a page URL from InterfaceAddress and need_title set
        // to false. tvYszc opens the privacy policy page and tvYhxy opens the user protocol page.
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.privacyPolicyPageUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.userProtocolPageUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        //清除输入框内容
        ivClearUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged below, which resets usernameFilled,
                // hides this icon and disables tvLogin.
                etUsername.setText("");
            }
        });
        //输入框获取焦点处理
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused and not empty. Losing focus
                // hides it whatever the content.
                try {
                    if (hasFocus) {
                        if (etUsername.getText().toString().length() > 0) {
                            ivClearUsername.setVisibility(View.VISIBLE);
                        } else {
                            ivClearUsername.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivClearUsername.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //输入框文本变化监听
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field clears the flag and hides the clear icon, so the button state
                    // follows every edit, including deletions.
                    if (s.toString().length() > 0) {
                        usernameFilled = true;
                        ivClearUsername.setVisibility(View.VISIBLE);
                    } else {
                        usernameFilled = false;
                        ivClearUsername.setVisibility(View.INVISIBLE);
                    }
                    // This is the same condition the password watcher uses. Either field may be
                    // the last to change, so both watchers must recompute it.
                    if (usernameFilled && passwordFilled) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //清除输入框内容
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the password goes through the password watcher, which resets
                // passwordFilled and disables tvLogin.
                etPassword.setText("");
            }
        });
        //输入框获取焦点处理
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        if (etPassword.getText().toString().length() > 0) {
                            ivClearPwd.setVisibility(View.VISIBLE);
                        } else {
                            ivClearPwd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivClearPwd.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //输入框文本变化监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().length() > 0) {
                        passwordFilled = true;
                        ivClearPwd.setVisibility(View.VISIBLE);
                    } else {
                        passwordFilled = false;
                        ivClearPwd.setVisibility(View.INVISIBLE);
                    }
                    if (usernameFilled && passwordFilled) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //登录按钮事件监听
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, whether or not the input passes the check below.
                hideSoftKeyboard();//隐藏软键盘
                // The button is already disabled while either field is empty, but this check still
                // blocks a request with an empty value and shows a toast instead.
                if (StringUtils.isEmpty(etUsername.getText().toString()) ||
                        StringUtils.isEmpty(etPassword.getText().toString())) {
                    showToast(mContext.getStrRes(R.string.yonghumingmimabuneng_db9ad6dad6db4fe90e670be96ab381cf));
                } else {
                    requestPasswordLogin();
                }
            }
        });
        //注册按钮事件监听
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register and the code-login row both open HPhoneLoginActivity with type
                // "register". Forgot password opens the same screen with type "findpass".
                Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                intent.putExtra("type", "register");
                launchActivity(intent);
            }
        });
        //忘记密码按钮事件监听
        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                intent.putExtra("type", "findpass");
                launchActivity(intent);
            }
        });
        //验证码登录按钮事件监听
        rlPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                intent.putExtra("type", "register");
                launchActivity(intent);
            }
        });
        //切换密码显示
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //条件判断，在哪种状态下密码框内的文字是可见的
                if (isChecked) {
                    //状态为开，显示文本
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the password after the transformation
                    // changes. The other branch does the same.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    //状态为关，隐藏文本
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }

        });
        //返回按钮事件监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the period in which a
        // CloseLoginEvent can finish this screen.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mShowGlobleMsg = false;
    }

    @Override
    public void initNetCallback() {
        // parseResponse maps each request code to the type that the matching onSuccess case casts
        // back. A code added to one switch needs the matching case in the other, and an unknown
        // code parses to null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case 101://用户名密码登录
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    // Codes 102 and 103 parse the WeChat token and user-info objects with BaseJson
                    // rather than into fastjson's ApiObjResponse wrapper.
                    case 102://获取微信access_token
                        return BaseJson.parseObject(WechatInfo.WxAccessTokenObj.class, result);
                    case 103://获取微信用户信息
                        return BaseJson.parseObject(WechatInfo.WxUserInfoObj.class, result);
                    case 106://登录验证
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<IsLoginModel>>() {
                        });
                    case 666://快速登陆
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserFastModel>>() {
                        });
                    default:
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                switch (requestCode) {
                    case 101://用户名密码登录
                        // The loading dialog is closed before any branch, so it closes both on
                        // success and on every rejection.
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> apiResponse = (ApiObjResponse<UserModel>) obj;
                        // A response counts as a login only when it succeeds and carries a
                        // non-empty user_id. A success without a user_id shows a toast from a
                        // string resource instead.
                        if (apiResponse != null && apiResponse.isSuccessed()) {
                            UserModel data = apiResponse.getResult();
                            if (data != null && !StringUtils.isEmpty(data.getUser_id())) {
                                // Copies identity, mic identity and online state from the user
                                // returned by getUser_2 into the server's user before it is saved.
                                // If that call yields null, the NullPointerException is caught and
                                // the server's values are kept.
                                try {
                                    //读取user_2
                                    mUser = getUser_2();
                                    //将user_2中的identity等用户数据拷贝到user中
                                    data.setIdentity(mUser.getIdentity());
                                    data.setMic_identity(mUser.getMic_identity());
                                    data.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //存储server返回的用户数据
                                mUser = data;
                                // The saved user supplies the Yunxin account id and token passed
                                // to YxLoginManager. finish() then removes the login screen from
                                // the back stack.
                                setUser(mUser);
                                //登录云信
                                YxLoginManager.getInstance().loginWithAccount(mContext,
                                        mUser.getYunxin_accid(),
                                        mUser.getYunxin_token());
                                launchActivity(HMainActivity.class);
                                finish();
                            } else {
                                showToast(getStrRes(R.string.zhanghaohuomimacuowu));
                            }
                        } else {
                            // On failure the server's message is shown, or a generic error string
                            // when nothing was parsed.
                            showToast(apiResponse == null ? getStrRes(R.string.fuwuduanfanhuichucuo) : apiResponse.getMsg());
                        }
                        break;
                    case 666://快速登陆
                        closeLoadingDialog();
                        ApiObjResponse<UserFastModel> apiResponse666 = (ApiObjResponse<UserFastModel>) obj;
                        if (apiResponse666 != null && apiResponse666.isSuccessed()) {
                            UserFastModel data = apiResponse666.getResult();
                            if (data != null) {
                                // Only isRegister "1" together with a non-null userinfo takes the
                                // home path. Any other value, or a missing userinfo, goes to
                                // HSetPwdActivity with the phone and token for registration.
                                if ("1".equals(data.getIsRegister()) && data.getUserinfo() != null) {//已注册进入首页
                                    try {
                                        //读取user_2
                                        mUser = getUser_2();
                                        //将user_2中的identity等用户数据拷贝到user中
                                        if (mUser != null) {
                                            data.getUserinfo().setIdentity(mUser.getIdentity());
                                            data.getUserinfo().setMic_identity(mUser.getMic_identity());
                                            data.getUserinfo().setIs_online(mUser.getIs_online());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //存储server返回的用户数据
                                    mUser = data.getUserinfo();
                                    setUser(mUser);
                                    //登录云信
                                    YxLoginManager.getInstance().loginWithAccount(mContext,
                                            mUser.getYunxin_accid(),
                                            mUser.getYunxin_token());
                                    launchActivity(HMainActivity.class);
                                    finish();
                                } else {//未注册转设置密码
                                    // This path does not call finish(), so the login screen stays
                                    // beneath HSetPwdActivity.
                                    Intent intent = new Intent(mContext, HSetPwdActivity.class);
                                    intent.putExtra("phone", data.getPhone());
                                    intent.putExtra("token", data.getToken());
                                    intent.putExtra("type", "register");
                                    launchActivity(intent);
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(apiResponse666 == null ? getStrRes(R.string.fuwuduanfanhuichucuo) : apiResponse666.getMsg());
                        }
                        break;
                    case 106://登录验证并获取信息（是否注册等）
                        closeLoadingDialog();
                        ApiObjResponse<IsLoginModel> apiResponse106 = (ApiObjResponse<IsLoginModel>) obj;
                        if (apiResponse106 != null && apiResponse106.isSuccessed()) {
                            IsLoginModel data = apiResponse106.getResult();
                            // 999 marks a missing result. When data is null, status stays 999 and
                            // falls through to the default error toast.
                            int status = 999;
                            if (data != null) {
                                status = data.getCode();
                            }
                            switch (status) {
                                case 0://未绑定手机号
                                    Intent intent = new Intent(mContext, HMustBindPhoneActivity.class);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("sex", sex);
                                    launchActivity(intent);
                                    break;
                                case 1://手机号已绑定
                                    // Status 1 chains into requestAutoLogin. Its response arrives
                                    // as code 101 and is handled by that case above.
                                    requestAutoLogin();
                                    break;
                                case 2://转到完善信息页面
                                    // Status 2 needs a non-blank wowo_id to open
                                    // HPerfectUserInfoActivity. Otherwise the generic error toast
                                    // is shown.
                                    if (data != null && !StringUtil.isBlank(data.getWowo_id())) {
                                        Intent infoIntent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        infoIntent.putExtra("wowo_id", data.getWowo_id());
                                        launchActivity(infoIntent);
                                    } else {
                                        showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    }
                                    break;
                                default:
                                    showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    break;
                            }
                        } else {
                            if (apiResponse106 != null) {
                                showToast(apiResponse106.getMsg());
                            } else {
                                showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                            }
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onError(int requestCode, int errorNo, Exception ex) {
                // The dialog is closed for every failed request. reportLoginFailure runs after the
                // switch for every code, including codes that have no case here.
                closeLoadingDialog();
                switch (requestCode) {
                    case 101:
                        // For code 101, failReason gets the exception message appended, while the
                        // toast shows only the resource text. The error is also logged with both
                        // the request code and the error number.
                        failReason = getStrRes(R.string.denglushibaifuwuqich) + ex.getMessage();
                        showToast(getStrRes(R.string.denglushibaifuwuqich));
                        LogUtil.error("fail requestCode = " + requestCode + "responseCode = " + errorNo, ex);
                        break;
                    case 102:
                        // Codes 102 and 103 record different reasons but show the same toast.
                        failReason = mContext.getStrRes(R.string.denglushibaigenjucod_a668c9708a80034dbccb56ad92757df4) + ex.getMessage();
                        showToast(getStrRes(R.string.denglushibaihuoquyon));
                        break;
                    case 103:
                        failReason = mContext.getStrRes(R.string.denglushibaigenjuacc_7d3bad162b81d1c233d123c7d70e441c) + ex.getMessage();
                        showToast(getStrRes(R.string.denglushibaihuoquyon));
                        break;
                }
                reportLoginFailure();
            }
        };
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        // Finishes the screen when a CloseLoginEvent is posted, delivered on the main thread, for
        // as long as the activity is registered.
        finish();
    }

    //登录服务器
    public final void requestAutoLogin() {
        String url = InterfaceAddress.loginUrl;
        String method = "POST";
        HashMap<String, Object> params = getBaseParams();
        // Sends only the base parameters, without phone or psd, under code 101. Its result
        // therefore goes through the same success handling as a password login.
        startHttp(method, url, params, 101);
    }

    public final void requestPasswordLogin() {
        String url = InterfaceAddress.loginUrl;
        String method = "POST";
        HashMap<String, Object> params = getBaseParams();
        params.put("phone", etUsername.getText().toString());
        // The password is sent as MD5Util.md5 of the typed text, while the phone goes as typed.
        params.put("psd", MD5Util.md5(etPassword.getText().toString()));
        startHttp(method, url, params, 101);
    }

    /**
     * 隐藏软键盘
     */
    public final void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Uses the decor view's window token, so the keyboard is hidden whichever view
                // holds focus. Any exception is printed and ignored.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //整理登录失败原因
    public final void reportLoginFailure() {
        if (!TextUtils.isEmpty(failReason)) {
            Map<String, String> data = new HashMap<>();
            data.put("reason", failReason);
        }
    }
}
