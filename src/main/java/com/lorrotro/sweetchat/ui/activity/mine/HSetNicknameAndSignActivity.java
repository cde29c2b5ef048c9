/*
 * Edits either the user's nickname or personal signature on one screen, chosen by comparing the
 * "page_type" extra with the nickname string resource. initParam reads the extras, then initView
 * lays out the screen and applies the mode's hint, title, limit and counter. initListener wires
 * the save and back buttons and the live character counter. submitInfo posts the text, and the
 * callback parses the reply into ApiObjResponse<UserModel>, keeps the cached user's identity and
 * online fields, stores the user and closes the screen. Both initView and submitInfo dereference
 * pageType, so initParam must have set it first.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.IOException;
import java.util.HashMap;

/**
 * 设置昵称，个性签名
 */

public class HSetNicknameAndSignActivity extends BaseActivity {

    @Bind(R.id.rl_save)
    public RelativeLayout rlSave;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.et_info)
    public EditText etInfo;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.tv_textnum)
    public TextView tvTextnum;

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;

    /**
     * Holds the raw "page_type" extra and selects nickname or signature mode throughout the
     * screen.
     */
    public String pageType;
    public String defaultData = "";
    /**
     * The nickname limit is 25, and signature mode raises it to 100. The counter text and the
     * afterTextChanged watcher both read this value.
     */
    public int maxLength = 25;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setnickname_and_sign);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        // pageType must be non-null here. Any value other than the nickname resource string falls
        // through to signature mode.
        if (pageType.equals(getStrRes(R.string.user_edit_nickname_go))) {
            if (!StringUtils.isEmpty(defaultData)) {
                etInfo.setText(defaultData);
                // The counter is clamped for display only. For example, a 30-character default
                // gives "25/25", while a 10-character one gives "10/25".
                tvTextnum.setText(defaultData.length() <= maxLength ? defaultData.length() + "/" + maxLength : maxLength + "/" + maxLength);
            }
        } else {// 个性签名
            tvTextnum.setText("0/" + 100);
            maxLength = 100;
            etInfo.setHint(R.string.user_edit_enter_signature);
            tvTitle.setText(R.string.user_edit_personal_signature);
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            etInfo.setFilters(filters);
            if (!StringUtils.isEmpty(defaultData)) {
                etInfo.setText(defaultData);
                tvTextnum.setText(etInfo.getText().length() + "/" + 100);
            }
        }
    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int requestFlag, Object result) {
                try {
                    // This is an unchecked cast of whatever parseResponse returned. Any failure in
                    // this block, including a null result, is caught below and only printed.
                    ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) result;
                    if ((response != null) && response.isSuccessed()) {
                        showToast(getString(R.string.user_edit_success_set));
                        // The server's user object replaces the cached one, but three fields are
                        // copied from mContext.getUser_2() before it is stored.
                        UserModel userModel = response.getResult();
                        // 保留当前用户的身份和在线状态
                        userModel.setMic_identity(mContext.getUser_2().getMic_identity());
                        userModel.setIdentity(mContext.getUser_2().getIdentity());
                        userModel.setIs_online(mContext.getUser_2().getIs_online());
                        setUser(userModel);
                        finish();
                    } else if (response != null) {
                        // The server's message is appended to the localized failure text. A null
                        // response shows nothing.
                        showToast(getString(R.string.user_edit_fail_set) + response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public Object parseResponse(int requestFlag, String resultMsg) throws IOException {
                // TypeReference keeps the generic UserModel type so fastjson builds the nested
                // result correctly.
                return JSON.parseObject(resultMsg, new TypeReference<ApiObjResponse<UserModel>>() {
                });
            }

            @Override
            public void onError(int requestFlag, int code, Exception error) {

            }

        };
    }


    @Override
    public void initParam() {
        pageType = getIntent().getStringExtra("page_type");
        // defaultData may become null here. initView guards it with StringUtils.isEmpty, which
        // treats null as empty.
        defaultData = getIntent().getStringExtra("default_data");
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length field is rejected. Whitespace-only text is still submitted.
                if (etInfo.getText().toString().length() > 0) {
                    submitInfo();
                } else {
                    showToast(getString(R.string.user_edit_input_no_empty));
                }
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over maxLength, so it reads "/100" in
                // signature mode.
                tvTextnum.setText(s.length() + "/" + maxLength);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override

    public void initAdapter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public final void submitInfo() {
        // The request sends the base params plus user_id and exactly one of nickname or user_sign,
        // chosen by the same pageType test as initView. Flag 100001 identifies this request in the
        // callback.
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        if (pageType.equals(getStrRes(R.string.user_edit_nickname_go))) {
            params.put("nickname", etInfo.getText().toString());
        } else {
            params.put("user_sign", etInfo.getText().toString());
        }
        startHttp("POST", InterfaceAddress.saveUserInfoUrl, params, 100001);
        jointPoint("hl_EditUserInfo");
    }

}
