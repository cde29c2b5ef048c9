/*
 * Lets the user bind a phone number through three network requests that chain through one
 * callback. Tapping get-code checks the number's format, sends request 1002 and starts a countdown
 * on that button. Tapping bind sends the typed code as request 1003, and a successful 1003 stores
 * the returned token and sends request 108, whose reply replaces the stored user and closes the
 * screen. Two text watchers keep phoneFilled and codeFilled in step with the fields, and the bind
 * button is enabled only when both are true. The countdown is a Runnable reposted on mHandler that
 * shares the countdown field with the phone watcher.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：填写绑定手机号页面
 */

public class HBindPhoneActivity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_86)
    public TextView tv86;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.view_bind_phone_num_et)
    public EditText viewBindPhoneNumEt;
    @Bind(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @Bind(R.id.view_bind_phone_verify_code_et)
    public EditText viewBindPhoneVerifyCodeEt;
    @Bind(R.id.iv_clear_code)
    public ImageView ivClearCode;
    @Bind(R.id.view_bind_phone_get_code_tv)
    public TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_btn)
    public TextView viewBindPhoneBtn;
    @Bind(R.id.ll_up)
    public LinearLayout llUp;
    @Bind(R.id.rl_clear_phone)
    public RelativeLayout rlClearPhone;
    /**
     * Set from the result of a successful 1003 reply, and submitBindPhone sends it back together
     * with the number.
     */
    public String token;
    /**
     * Captured from the phone field at the moment get-code is tapped and used by both later
     * requests, so editing the field afterwards does not change what is submitted.
     */
    public String phoneNumber;
    public boolean phoneFilled = false;// 手机号是否填写
    public boolean codeFilled = false;// 验证码是否填写
    /**
     * The value 60 also marks that no countdown is running: the phone watcher re-enables get-code
     * only when countdown equals 60.
     */
    public int countdown = 60;// 倒计时时间
    public Runnable countdownTask = new Runnable() {// 计时器任务
        // Each run shows the current count, decrements it and reposts itself one second later.
        // Starting from 60 it shows 60s down to 0s. On the next run countdown is -1, so it
        // restores 60 and re-enables the button, leaving the button disabled for about 61 seconds.
        public void run() {
            if (countdown >= 0) {
                viewBindPhoneGetCodeTv.setEnabled(false);
                viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                viewBindPhoneGetCodeTv.setText(countdown+"s");
                countdown--;
                mHandler.postDelayed(this, 1000);
            } else {
                countdown = 60;
                viewBindPhoneGetCodeTv.setText(mContext.getStrRes(R.string.huoquyanzhengma_d369f43aace46c7b30cb9a6e642b718b));
                viewBindPhoneGetCodeTv.setEnabled(true);
                viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                mHandler.removeCallbacks(countdownTask);
            }
        }
    };

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        // Both the row and the icon inside it empty the phone field, and the watcher below then
        // resets phoneFilled and both buttons.
        rlClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneNumEt.setText("");
            }
        });
        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBindPhoneNumEt.setText("");
            }
        });
        // The clear icon shows only while the field has focus and holds text; losing focus hides
        // it even when text remains.
        viewBindPhoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (viewBindPhoneNumEt.getText().toString().length() > 0) {
                        ivClearPhone.setVisibility(View.VISIBLE);
                    } else {
                        ivClearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                }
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
                // Any non-empty text enables get-code unless a countdown is running. The number's
                // format is checked only when that button is tapped.
                if (s.toString().length() > 0) {
                    phoneFilled = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // While a countdown runs the button keeps its disabled state and countdown
                    // text; the runnable re-enables it when it ends.
                    if (countdown == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xFFFFD637);
                    }
                } else {
                    phoneFilled = false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    // Emptying the field disables get-code even during a countdown, and the
                    // running countdown still keeps updating its text.
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xFFC5C4C9);
                }
                // The code watcher applies the same rule, so whichever field changes last decides
                // the bind button.
                if (codeFilled && phoneFilled) {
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
        viewBindPhoneVerifyCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (viewBindPhoneVerifyCodeEt.getText().toString().length() > 0) {
                        ivClearCode.setVisibility(View.VISIBLE);
                    } else {
                        ivClearCode.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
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
                // Any character counts here, spaces included; onViewClicked trims the code before
                // sending it.
                if (s.toString().length() > 0) {
                    codeFilled = true;
                    ivClearCode.setVisibility(View.VISIBLE);
                } else {
                    codeFilled = false;
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                if (codeFilled && phoneFilled) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes a pending countdown tick so the runnable does not touch views after the screen
        // is destroyed.
        mHandler.removeCallbacks(countdownTask);
    }

    @Override
    public void initNetCallback() {
        // Request codes tie each reply to its parser and handler: parseResponse runs first, and
        // its return value reaches onSuccess as model.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    case 1002://获取短信验证码
                        // Replies to 1002 and 1003 share the same string-result shape.
                        return JSON.parseObject(json, ApiStringResponse.class);
                    case 1003://提交并验证短信验证码
                        return JSON.parseObject(json, ApiStringResponse.class);
                    case 108://绑定手机号
                        // The TypeReference keeps the UserModel type argument, so the result is
                        // parsed as a UserModel rather than a generic map.
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {});
                    case 106:
                        // 999 is returned when status is not "ok" or the JSON cannot be read;
                        // otherwise the integer in data is returned. For example,
                        // {"status":"ok","data":2} gives 2 and {"status":"fail"} gives 999.
                        int statusType = 999;
                        try {
                            JSONObject o = new JSONObject(json);
                            String status = o.getString("status");
                            if (!StringUtils.isEmpty(status) && status.equals("ok")) {
                                statusType = o.getInt("data");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return statusType;
                }
                // Request codes not listed above parse to null.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object model) {
                switch (requestCode) {
                    case 1002://获取验证码
                        // A null model shows a fallback message. Otherwise the server's message is
                        // shown whether or not the request succeeded, and success moves focus to
                        // the code field.
                        ResponseMessage r108 = (ApiStringResponse) model;
                        if (r108 != null) {
                            showToast(r108.getMsg());
                            if (r108.isSuccessed()) {
                                viewBindPhoneVerifyCodeEt.requestFocus();

                            }
                        } else {
                            showToast(getStrRes(R.string.huoquyanzhengmashiba));
                        }
                        break;

                    case 1003://提交并验证短信验证码
                        ApiStringResponse message = (ApiStringResponse) model;

                        if (message != null) {
                            showToast(message.getMsg());
                            if (message.isSuccessed()) {
                                // The token from this check is what bind request 108 must carry,
                                // so 108 is sent only from here.
                                token = message.getResult();
                                submitBindPhone();

                            }
                        } else {
                            showToast(getStrRes(R.string.yanzhengshibaiqingzh));
                        }
                        break;

                    case 108://绑定手机号
                        closeLoadingDialog();
                        ApiObjResponse re108 = (ApiObjResponse) model;
                        if (re108.isSuccessed()) {
                            UserModel userModel = (UserModel) re108.getResult();
                            // The stored user is reloaded, and its identity, mic identity and
                            // online state are copied onto the returned model before that model
                            // replaces the stored user, so those three values survive the swap. A
                            // reply with no wowo id is reported as bad data and leaves the stored
                            // user unchanged.
                            mUser = getUser_2();
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                //赋值登录返回信息用户对象
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                mUser = userModel;
                                setUser(mUser);
                                showToast(mContext.getStrRes(R.string.bangdingchenggong_1974fe534902795d1816eb6ec1a1370b));
                                finish();
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + re108.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, Exception error) {
                // Every request code shows the same message on error, and a running countdown is
                // not stopped.
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    @OnClick({R.id.btn_back, R.id.view_bind_phone_btn, R.id.view_bind_phone_get_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // RESULT_CANCELED is sent back when leaving by the back button.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.view_bind_phone_btn:
                // The bind button is enabled whenever both fields hold any text, so a code of only
                // spaces can reach here. It trims to empty and shows the prompt instead of being
                // sent.
                String code = viewBindPhoneVerifyCodeEt.getText().toString().trim();

                if (!TextUtils.isEmpty(code)) {
                    // phoneNumber is the value captured at the last get-code tap, not the field's
                    // current text.
                    submitBindWithCode(phoneNumber, code);

                } else {
                    showToast(getStrRes(R.string.qingshuruyanzhengma_d0c06a0df1ee1d97e869e447071af73b));
                }
                break;
            case R.id.view_bind_phone_get_code_tv:
                // Ignores taps while a countdown runs or while the phone field is empty.
                if (!viewBindPhoneGetCodeTv.isEnabled()) {
                    return;
                }

                phoneNumber = viewBindPhoneNumEt.getText().toString().trim();

                // The number's format is checked only here, with RegexUtils.isMobileExact.
                boolean mobile = RegexUtils.isMobileExact(phoneNumber);
                if (mobile) {
                    requestVerifyCode(phoneNumber);

                    // The countdown starts together with the request, before the server replies,
                    // so the button stays locked even if sending the code fails.
                    mHandler.postDelayed(countdownTask, 0);
                } else {

                    showToast(getStrRes(R.string.qingxianshuruzhengqu));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode(String phoneNumber) {
        // Each request starts from getBaseParams and adds its own fields; the type value tags the
        // code as one for phone binding.
        HashMap<String, String> params = getBaseParams();
        params.put("type", "bindphone");
        params.put("phone", phoneNumber);
        startHttp("POST", InterfaceAddress.sendCodeUrl, params, 1002);
    }

    /**
     * 绑定手机号
     */
    public final void submitBindPhone() {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phoneNumber);
        params.put("token", token);
        // Reads mUser, which must already be set when this runs.
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.saveInfoUrl, params, 108);
    }

    /**
     * 提交并验证验证码
     */
    public final void submitBindWithCode(String phoneNumber, String code) {
        HashMap<String, String> params = getBaseParams();
        params.put("phone", phoneNumber);
        params.put("type", "bindphone");
        params.put("code", code);
        startHttp("POST", InterfaceAddress.checkCodeUrl, params, 1003);
    }

}
