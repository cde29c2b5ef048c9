/*
 * Lets a user attach a phone number before continuing, carrying the profile extras (nickname, sex,
 * icon URL, app ids, union id) from the launching intent. The screen requests a verification code
 * for the number and checks the code with the server. On success it forwards those extras, the
 * phone and the returned token to HPerfectUserInfoActivity. initParam copies the extras into
 * fields. initListener keeps the clear icons and the two buttons' enabled state in step with the
 * text fields, and onViewClicked starts the two POST requests. Each request carries a state code
 * (1002 send code, 1003 check code) that the shared mCallback uses to choose both how
 * parseResponse decodes the body and which onSuccess branch handles it. A countdown on mHandler
 * keeps the get-code view disabled after a send and is cancelled in onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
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
import com.lorrotro.sweetchat.model.user.UserFastModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HMustBindPhoneActivity extends BaseActivity {

    /**
     * These are public because HMustBindPhoneActivity$$ViewBinder assigns them directly by name.
     * Renaming one requires the matching change there.
     */
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.view_bind_phone_num_et)
    public EditText viewBindPhoneNumEt;
    @Bind(R.id.view_bind_phone_verify_code_et)
    public EditText viewBindPhoneVerifyCodeEt;
    @Bind(R.id.view_bind_phone_get_code_tv)
    public TextView viewBindPhoneGetCodeTv;
    @Bind(R.id.view_bind_phone_btn)
    public TextView viewBindPhoneBtn;
    @Bind(R.id.iv_clear_code)
    public ImageView ivClearCode;
    @Bind(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @Bind(R.id.rl_clear_phone)
    public RelativeLayout rlClearPhone;
    @Bind(R.id.ll_up)
    public LinearLayout llUp;
    @Bind(R.id.tv_86)
    public TextView tv86;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.tv_login_one)
    public TextView tvLoginOne;

    /**
     * Copied from the launching intent in initParam and passed unchanged to
     * HPerfectUserInfoActivity.
     */
    public String nickname;
    public int sex;
    public String iconUrl;
    public String wechatAppId;
    public String qqAppId;
    public String unionId;
    /**
     * phone is set only when the get-code view is tapped, and token only by a successful 1003
     * reply. bindPhone sends this stored phone, not the field's current text, so it is still null
     * before any get-code tap.
     */
    public String phone;
    public String token;
    /**
     * Each flag mirrors whether one text field is non-empty. The bind button is enabled only while
     * both are true, and each field's afterTextChanged recomputes this.
     */
    public boolean phoneFilled=false;
    public boolean codeFilled=false;
    /**
     * Seconds left on the resend countdown; 60 means idle. afterTextChanged relies on that value
     * to decide whether typing may re-enable the get-code view.
     */
    public int countdown=60;

    @Override
    public void initListener() {
        // Tapping the clear icon or its surrounding layout empties the field. That fires
        // afterTextChanged, which hides the icon and disables both the get-code view and the bind
        // button.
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
        // Shows the clear icon only while the field has focus and holds text. Losing focus hides
        // it even when text is present.
        viewBindPhoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                try
                {
                    if (hasFocus)
                    {
                        if(viewBindPhoneNumEt.getText().toString().length() > 0)
                        {
                            ivClearPhone.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ivClearPhone.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        ivClearPhone.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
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
                // Any non-empty text re-enables the get-code view, unless a countdown is
                // running. The digits themselves are checked only on tap, by
                // RegexUtils.isMobileExact.
                if(s.toString().length() > 0){
                    phoneFilled = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // During a countdown the value is below 60, so typing leaves the view disabled
                    // until the runnable's reset re-enables it.
                    if (countdown == 60) {
                        viewBindPhoneGetCodeTv.setEnabled(true);
                        viewBindPhoneGetCodeTv.setTextColor(0xffffd637);
                    }
                }
                else
                {
                    phoneFilled=false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    // Emptying the field disables the get-code view even mid-countdown. The
                    // countdown's reset still re-enables it whatever the field holds; a tap on an
                    // empty field then only shows the invalid-number toast.
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(0xffc5c4c9);
                }
                // Either field becoming empty disables binding. Both watchers apply the same rule,
                // so the button follows whichever field changed last.
                if (codeFilled&&phoneFilled){
                    viewBindPhoneBtn.setEnabled(true);
                }else {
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
        // Same focus rule as the phone field, applied to the code field's clear icon.
        viewBindPhoneVerifyCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                try
                {
                    if (hasFocus)
                    {
                        if(viewBindPhoneVerifyCodeEt.getText().toString().length() > 0)
                        {
                            ivClearCode.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ivClearCode.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        ivClearCode.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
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
                // Unlike the phone watcher, this one never touches the get-code view.
                if(s.toString().length() > 0){
                    codeFilled = true;
                    ivClearCode.setVisibility(View.VISIBLE);
                }
                else
                {
                    codeFilled=false;
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                if (codeFilled&&phoneFilled){
                    viewBindPhoneBtn.setEnabled(true);
                }else {
                    viewBindPhoneBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // One callback serves every request from this screen. The state code given to startHttp
        // comes back here and picks both the decoding and the handling branch.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int stateCode, String responseStr) throws IOException {
                Object rst = null;
                // Codes not listed leave rst null.
                switch (stateCode) {
                    case 666:
                        // TypeReference keeps the generic result type, so the parsed result really
                        // holds a UserFastModel; code 108 does the same for UserModel.
                        rst = JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserFastModel>>() {
                        });
                        break;
                    case 108:
                        rst = JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    // Yields a boxed Integer instead of a response object. A body that is not
                    // valid JSON, or that lacks status or data, throws JSONException; that is
                    // caught and leaves the value at 999.
                    case 106:
                        // the "data" value is only read when status is "ok", otherwise 999
                        int hasPhone=999;
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            String retults = jsonObject.getString("status");
                            if (!StringUtils.isEmpty(retults)&&retults.equals("ok")){
                                hasPhone=jsonObject.getInt("data");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        rst = hasPhone;
                        break;
                    case 1003:
                        // Both 1003 and 1002 decode to ApiStringResponse. For 1003 its result
                        // string is what becomes token.
                        rst = JSON.parseObject(responseStr, ApiStringResponse.class);
                        break;
                    case 1002:
                        rst = JSON.parseObject(responseStr, ApiStringResponse.class);
                        break;
                    default:
                        break;
                }
                return rst;
            }

            @Override
            public void onSuccess(int stateCode, Object object) {
                switch (stateCode) {
                    case 666:
                        // Runs before either outcome, so the loading dialog is dismissed on the
                        // failure branches too.
                        closeLoadingDialog();
                        ApiObjResponse<UserFastModel> apiObjResponseWechat = (ApiObjResponse<UserFastModel>) object;
                        if (apiObjResponseWechat != null && apiObjResponseWechat.isSuccessed()) {
                            UserFastModel result=apiObjResponseWechat.getResult();
                            // A success flag is not enough here: the result must also carry a
                            // non-empty token, otherwise the verification-failed toast is shown.
                            if (result!=null&&!TextUtils.isEmpty(result.getToken())){
                                Intent mIntent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                mIntent.putExtra("nickname",nickname);
                                mIntent.putExtra("sex",sex);
                                mIntent.putExtra("wechat_app_id",wechatAppId);
                                mIntent.putExtra("qq_app_id",qqAppId);
                                mIntent.putExtra("unionid",unionId);
                                // In this branch the phone and token come from the server result
                                // rather than from this activity's fields.
                                mIntent.putExtra("phone",result.getPhone());
                                mIntent.putExtra("token",result.getToken());
                                mIntent.putExtra("wowo_id","");
                                launchActivity(mIntent);
                            }else {
                                showToast(getStrRes(R.string.yanzhengshibaiqingzh));
                            }
                        } else {
                            // The server message is appended only when a response exists; a null
                            // response appends an empty string.
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + (apiObjResponseWechat == null ? "" : apiObjResponseWechat.getMsg()));
                        }
                        break;
                    case 1003:
                            //检查验证码
                            ApiStringResponse responseCheck = (ApiStringResponse)object;
                            if (responseCheck != null)
                            {
                                // The server message is shown on success and on failure alike;
                                // only success stores the token and moves on.
                                showToast(responseCheck.getMsg());
                                if (responseCheck.isSuccessed()) {
                                    // Stored in the field and then passed on with the phone saved
                                    // at get-code time.
                                    token = responseCheck.getResult();

                                    //跳转注册
                                    Intent mIntentPerfect = new Intent(mContext, HPerfectUserInfoActivity.class);
                                    mIntentPerfect.putExtra("nickname",nickname);
                                    mIntentPerfect.putExtra("sex",sex);
                                    mIntentPerfect.putExtra("icon_url",iconUrl);
                                    mIntentPerfect.putExtra("wechat_app_id",wechatAppId);
                                    mIntentPerfect.putExtra("qq_app_id",qqAppId);
                                    mIntentPerfect.putExtra("unionid",unionId);
                                    mIntentPerfect.putExtra("phone",phone);
                                    mIntentPerfect.putExtra("token",token);
                                    mIntentPerfect.putExtra("wowo_id","");
                                    launchActivity(mIntentPerfect);
                                }
                            }else {
                                showToast(getStrRes(R.string.yanzhengshibaiqingzh));
                            }
                        break;
                    case 1002:
                        //请求验证码
                        ApiStringResponse responseSendCode = (ApiStringResponse)object;
                            if (responseSendCode != null) {
                                showToast(responseSendCode.getMsg());
                                // Focus moves to the code field so the received code can be typed.
                                // The countdown was already started at tap time and runs whatever
                                // this reply says.
                                if (responseSendCode.isSuccessed()) {
                                    viewBindPhoneVerifyCodeEt.requestFocus();
                                }
                            } else {
                                showToast(getStrRes(R.string.huoquyanzhengmashiba));
                            }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int errorState, int stateCode, Exception e) {
                // Every error, whatever its state code, ends in the same generic toast.
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    @Override
    public void initParam() {
        // Missing string extras leave these fields null and sex defaults to 0; they are forwarded
        // exactly as read.
        nickname = getIntent().getStringExtra("nickname");
        wechatAppId = getIntent().getStringExtra("wechat_app_id");
        qqAppId = getIntent().getStringExtra("qq_app_id");
        unionId = getIntent().getStringExtra("unionid");
        sex = getIntent().getIntExtra("sex", 0);
        iconUrl = getIntent().getStringExtra("icon_url");
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView() {
        // The content view must be set before binding, since every required id is looked up in
        // this layout.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);//绑定
    }

    @Override
    public void initValue() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick. Without this the runnable would keep reposting every second and
        // updating the get-code view after the activity is destroyed, until the countdown ran out.
        mHandler.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigned after super.onResume, so this screen's value overrides whatever the base
        // onResume sets.
        mShowGlobleMsg = false;
    }

    @OnClick({R.id.btn_back, R.id.view_bind_phone_get_code_tv,R.id.view_bind_phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Reports a cancel to a caller that started this screen for a result.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.view_bind_phone_get_code_tv:
                // Ignores taps while an empty field or a running countdown has the view disabled.
                if (!viewBindPhoneGetCodeTv.isEnabled()) {
                    return;
                }

                // Trimmed and stored so that the later bind request reuses this exact number.
                phone = viewBindPhoneNumEt.getText().toString().trim();
                if (RegexUtils.isMobileExact(phone)) {

                    requestVerifyCode(phone);
                    // A delay of 0 queues the first tick on the handler instead of running it
                    // inline. The countdown starts whether or not the send-code request succeeds.
                    mHandler.postDelayed(countdownRunnable,0);

                } else {
                    showToast(getStrRes(R.string.qingxianshuruzhengqu));
                }
                break;
            case R.id.view_bind_phone_btn:

                String code = viewBindPhoneVerifyCodeEt.getText().toString().trim();

                // Only emptiness is checked here; whether the code is right is decided by the
                // server check under state code 1003.
                if (!TextUtils.isEmpty(code)) {

                    bindPhone(phone, code);

                } else {
                    showToast(getStrRes(R.string.qingshuruyanzhengma_d0c06a0df1ee1d97e869e447071af73b));
                }
                break;
        }
    }

    /**
     * Adds type bindphone and the number to the base params; the reply returns to mCallback under
     * state code 1002.
     */
    public final void requestVerifyCode(String phone) {
        HashMap params = getBaseParams();
        params.put("type", "bindphone");
        params.put("phone", phone);
        startHttp("POST", InterfaceAddress.sendCodeUrl, params, 1002);
    }

    /**
     * Posts the phone, the code and the same bindphone type to the check endpoint. A successful
     * 1003 reply carries the token used to continue.
     */
    public final void bindPhone(String phone, String code) {
        HashMap params = getBaseParams();
        params.put("phone", phone);
        params.put("type", "bindphone");
        params.put("code", code);
        //验证手机号，并且绑定
        startHttp("POST", InterfaceAddress.checkCodeUrl, params, 1003);
    }

    /**
     * While countdown is at least 0, each tick shows it, decrements it and reposts itself one
     * second later. The label therefore reads 60s down to 0s over 61 ticks. The next tick sees -1,
     * resets to 60, restores the label and re-enables the view.
     */
    public Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {

            if (countdown>=0) {
                viewBindPhoneGetCodeTv.setEnabled(false);
                viewBindPhoneGetCodeTv.setTextColor(0xffc5c4c9);
                viewBindPhoneGetCodeTv.setText(countdown + "s");
                countdown--;
                mHandler.postDelayed(this, 1000);

            } else {
                countdown = 60;
                viewBindPhoneGetCodeTv.setText(mContext.getStrRes(R.string.huoquyanzhengma_d369f43aace46c7b30cb9a6e642b718b));
                viewBindPhoneGetCodeTv.setEnabled(true);
                viewBindPhoneGetCodeTv.setTextColor(0xffffd637);
                // Removes any further queued copy. The reset branch does not repost, so the
                // countdown stays idle until the next get-code tap.
                mHandler.removeCallbacks(countdownRunnable);
            }
        }
    };
}
