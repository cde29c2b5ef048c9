/*
 * Screen where the signed-in user enters a new password and sends it to the server. The listeners
 * keep the confirm button and clear icon in step with the field, and switch the text between
 * masked and plain. The confirm click checks the length and then calls submitPasswordChange. That
 * method posts the value with request code 108, and the callback from initNetCallback uses the
 * same code to parse the reply and, on success, store the returned user and close the screen.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.content.Context;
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
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.MD5Util;

import java.io.IOException;
import java.util.HashMap;

public class HPasswordActivity extends BaseActivity {

    @Bind(R.id.view_title_tv)
    public TextView viewTitleTv;
    @Bind(R.id.view_title_back)
    public ImageView viewTitleBack;
    @Bind(R.id.view_title_right_btn)
    public ImageView viewTitleRightBtn;
    @Bind(R.id.tv_2_title)
    public TextView tv2Title;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.iv_clear_pwd)
    public ImageView ivClearPwd;
    @Bind(R.id.togglePwd)
    public ToggleButton togglePwd;
    @Bind(R.id.ll_password)
    public LinearLayout llPassword;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    /**
     * Set by the text watcher; true while the password field holds one or more characters.
     */
    public boolean hasText = false;

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        // The value 108 has to match the code passed to startHttp in submitPasswordChange. Other
        // codes parse to null and are ignored in onSuccess.
        this.mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String result) throws IOException {
                switch (what) {
                    case 108:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int what, Object response) {
                switch (what) {
                    case 108: {//修改用户
                        closeLoadingDialog();
                        // The cast holds because parseResponse builds an ApiObjResponse of
                        // UserModel for code 108.
                        ApiObjResponse<UserModel> result = (ApiObjResponse<UserModel>) response;
                        if (result.isSuccessed()) {
                            UserModel user = result.getResult();
                            // Re-reads the stored user, so the three values copied below come from
                            // the current record and not from a copy cached earlier.
                            mUser = getUser_2();
                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                // The returned user replaces the stored one, so identity,
                                // mic_identity and is_online are carried over from it first.
                                // Without this they would be replaced by whatever the response
                                // holds for them.
                                user.setIdentity(mUser.getIdentity());
                                user.setMic_identity(mUser.getMic_identity());
                                user.setIs_online(mUser.getIs_online());
                                mUser = user;
                                setUser(mUser);
                                showToast(mContext.getStrRes(R.string.shezhichenggong_f6088e4ae24e551baa0f7a697b867695));
                                finish();
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(getStrRes(R.string.shezhishibai) + result.getMsg());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(int what, int errorCode, Exception e) {
                // Any failure closes the loading dialog opened in submitPasswordChange, so the
                // screen does not stay blocked.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }


    @Override
    public void initListener() {
        // Every listener here dereferences bound views, so this relies on ButterKnife.bind having
        // run first.
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear icon's space in the layout, so the row does not shift
                // as text appears and goes.
                if (s.toString().length() > 0) {
                    hasText = true;
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    hasText = false;
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }

                // The confirm button is enabled only while there is text. Clearing the field, by
                // typing or by the clear icon, disables it again.
                if (hasText) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }
        });
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor after the last character after the switch, so for an
                    // eight-character password the selection is set to index 8.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Blank input gets one message and short input another. For example "abc12" (5
                // characters) is rejected, while "abc123" (6) is sent.
                if (!StringUtils.isEmpty(etPassword.getText().toString())) {
                    if (etPassword.getText().toString().length() >= 6) {
                        submitPasswordChange();
                    } else
                        showToast(mContext.getStrRes(R.string.mimazuishao6wei_2c648fd1f88e5f0abfbca0b731971471));
                } else {
                    showToast(mContext.getStrRes(R.string.mimabudeweikong_31c4e79b5acb382db5a9eebbcf4d11c3));
                }
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, which looks up the annotated ids in
        // it.
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        setTitle(mContext.getStrRes(R.string.xiugaimima_7fc88aeedae8d92a749abc4e9815923d));
        showWowoId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void showWowoId() {
        // Reads mUser, so the stored user has to be loaded before initView runs.
        tv2Title.setText(mContext.getStrRes(R.string.wowoid_a1a34a0556b8c41d305eabbdf7c56d2b) + mUser.getWowo_id());
    }

    public final void submitPasswordChange() {
        showLoadingDialog(false);
        // Starts from the shared base parameters and adds the user id and the new password.
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        // Sends the result of MD5Util.md5 applied to the typed text, not the raw text.
        params.put("password", MD5Util.md5(etPassword.getText().toString()));
        // Code 108 routes the reply to the matching cases in parseResponse and onSuccess.
        startHttp("POST", InterfaceAddress.saveInfoUrl, params, 108);
    }

    public final void hideKeyboard() {
        // Uses the decor view's window token, so it works whichever view has focus. Any exception
        // is printed and then ignored, and the click handler goes on to validate the input either
        // way.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
