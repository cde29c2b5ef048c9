/*
 * Password-entry screen used both during registration and during password recovery, with the flow
 * chosen by the "type" extra. initParam reads type, phone and token from the launching intent, and
 * initView inflates the layout and binds the views. initListener wires a clear icon, a text
 * watcher that enables the confirm button at six characters, a show/hide toggle and the confirm
 * handler. For "register" the MD5 of a valid password is forwarded with phone and token to
 * HPerfectUserInfoActivity. For "findpass" the digest is posted to the server, and the callback
 * built in initNetCallback closes the screen when the response reports success.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSetPwdActivity extends BaseActivity {

    @Bind(R.id.view_title_tv)
    public TextView viewTitleTv;
    @Bind(R.id.view_title_back)
    public ImageView viewTitleBack;
    @Bind(R.id.view_title_right_btn)
    public ImageView viewTitleRightBtn;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.togglePwd)
    public ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    public LinearLayout llPassword;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.iv_clear_pwd)
    public ImageView ivClearPwd;

    /**
     * Tracks whether the password field is non-empty; only the text watcher updates it, and it
     * gates enabling the confirm button.
     */
    public boolean hasPassword = false;

    /**
     * Selects the flow in the confirm handler; strings other than "register" and "findpass" match
     * no case, so a click then does nothing.
     */
    public String type;
    public String phone;
    /**
     * Passed on unchanged, either to the next screen or in the password request.
     */
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setpwd);
        // Binding right after setContentView makes the @Bind fields point at views in
        // activity_setpwd, which the listeners in initListener dereference.
        ButterKnife.bind(this);
        // Starts disabled because the field is empty; the text watcher enables it once six or more
        // characters are present.
        tvOk.setEnabled(false);
        UtilsHelper.trackEvent(mContext, "tj_SetPwdActivity");
    }

    @Override
    public void initParam() {
        // Each extra is null when the launching intent did not supply it.
        type = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
    }


    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon again and
                // disables the confirm button.
                etPassword.setText("");
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character shows the clear icon; an empty field hides it with INVISIBLE, so
                // the icon keeps its space in the layout.
                if (editable.toString().length() > 0) {
                    hasPassword = true;
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    hasPassword = false;
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }
                // Length above 5 means at least six: "abc12" keeps the button disabled and
                // "abc123" enables it. No character-class check happens here; that is left to the
                // click handler.
                if (hasPassword && editable.toString().length() > 5) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }

            }
        });
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    // Puts the caret back at the end of the text after each switch between plain
                    // and masked display.
                    etPassword.setSelection(etPassword.getText().length());//设置光标到最后
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    etPassword.setSelection(etPassword.getText().length());//设置光标到最后
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, so it is already gone when a toast appears or the
                // next screen opens.
                hideSoftInput();
                // "register" checks emptiness, length and the pattern below, while "findpass"
                // checks only emptiness and length before posting.
                switch (type) {
                    case "register":
                        if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                            if (etPassword.getText().toString().length() >= 6) {
                                // Accepts 6 to 12 ASCII letters or digits that are neither all
                                // digits nor all letters: "abc123" matches, "123456" and "abcdef"
                                // fail the lookaheads, and a 13-character string is too long.
                                String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
                                String password = etPassword.getText() + "";
                                if (password.matches(reg)) {
                                    Intent intent2 = new Intent(mContext, HPerfectUserInfoActivity.class);
                                    intent2.putExtra("phone", phone);
                                    // Only the MD5 digest of the password goes into the intent;
                                    // the plain text is not forwarded.
                                    intent2.putExtra("password", MD5Util.md5(etPassword.getText().toString()));
                                    intent2.putExtra("token", token);
                                    intent2.putExtra("wowo_id", "");
                                    launchActivity(intent2);
                                    // Finishing here means Back from the next screen does not
                                    // return to this one.
                                    finish();
                                } else {
                                    showToast(getStrRes(R.string.mimabixuwei6dao12wei));
                                }

                            } else {
                                showToast(mContext.getStrRes(R.string.mimazuishao6wei_2c648fd1f88e5f0abfbca0b731971471));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.mimabudeweikong_31c4e79b5acb382db5a9eebbcf4d11c3));
                        }
                        break;
                    case "findpass":
                        if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                            if (etPassword.getText().toString().length() >= 6) {
                                // Hashed the same way as in registration before being sent.
                                postPassword(MD5Util.md5(etPassword.getText().toString()));
                            } else {
                                showToast(mContext.getStrRes(R.string.mimazuishao6wei_2c648fd1f88e5f0abfbca0b731971471));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.mimabudeweikong_31c4e79b5acb382db5a9eebbcf4d11c3));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideSoftInput() {
        try {
            // Any exception from looking up the service or hiding the keyboard is printed and
            // swallowed, so the click handler always continues.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // 10000 is the request id that postPassword hands to startHttp. parseResponse returns null
        // for any other id, and onSuccess ignores any other id.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestId, final String responseBody) throws IOException {
                switch (requestId) {
                    case 10000:
                        // Parses the body into ApiStringResponse, whose isSuccessed flag onSuccess
                        // checks.
                        return JSON.parseObject(responseBody, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestId, final Object obj) {
                switch (requestId) {
                    case 10000:
                        closeLoadingDialog();
                        // On success it shows a toast and closes the screen; a failed flag shows
                        // the same message as onError and leaves the screen open for another try.
                        if (((ApiStringResponse) obj).isSuccessed()) {
                            showToast(getStrRes(R.string.zhaohuimimachenggong));
                            finish();
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestId, int state, Exception e) {
                // Closing the dialog on the error path as well keeps it from staying on screen
                // after a failed request.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    /**
     * 提交修改密码信息
     */
    public final void postPassword(String pwd) {
        // The loading dialog opened here is closed by onSuccess or onError for request 10000.
        showLoadingDialog(false);
        // Starts from the shared base parameters and adds the phone, the token and the hashed
        // password.
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phone);
        params.put("token", token);
        params.put("password", pwd);
        startHttp("POST", InterfaceAddress.setPasswordUrl, params, 10000);
    }

}
