/*
 * Collects a text entry and a visibility choice, then posts them for the user given by the ukey
 * extra. initParam reads the ukey and isMe extras. initView binds the layout and labels the second
 * option from isMine. initListener wires the two option buttons, a character counter and a
 * throttled save button. Save posts content, type, user_id and ukey to commentsIndexUrl under
 * request code 600097. On success the callback posts a GiftCpEvent, returns result code 200 and
 * closes the page.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.text.Editable;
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
import com.lorrotro.sweetchat.event.GiftCpEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 编辑留言板内容
 */
public class HNestLeaveEditActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_save)
    public RelativeLayout rlSave;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.et_info)
    public EditText etInfo;
    @Bind(R.id.tv_textnum)
    public TextView tvTextnum;
    @Bind(R.id.tv_all)
    public TextView tvAll;
    @Bind(R.id.tv_only)
    public TextView tvOnly;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    //可见
    public int visibility = 1;
    /**
     * Read from the isMe extra, defaulting to false. It chooses both the label of tvOnly and
     * whether that option sends 2 or 3.
     */
    public boolean isMine;
    public String userKey = "";
    /**
     * lastSendTime starts at 0, so the first tap always passes the 500 ms check. Later taps within
     * sendInterval of the last accepted send are dropped.
     */
    public long lastSendTime = 0;
    public long sendInterval = 500;

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_leave_edit);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The all option starts selected with visibility 1, matching the field's initial value.
        tvAll.setSelected(true);
        visibility = 1;
        // Relies on initParam having set isMine already. Otherwise it is still false and the
        // cp_only_me label is shown.
        if (isMine) {
            tvOnly.setText(R.string.cp_only_cp);
        } else {
            tvOnly.setText(R.string.cp_only_me);
        }
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_liuyanban_xie_back");

                finish();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visibility = 1;
                tvOnly.setSelected(false);
                tvAll.setSelected(true);
                goPoint("own_cp_liuyanban_xie_allKeJian");
            }
        });
        tvOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button sends type 2 when isMine is true and type 3 otherwise.
                if (isMine) {
                    visibility = 2;
                } else {
                    visibility = 3;
                }
                tvAll.setSelected(false);
                tvOnly.setSelected(true);
                goPoint("own_cp_liuyanban_xie_cpKeJian");
            }
        });
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                // text is still sent.
                if (!StringUtils.isEmpty(etInfo.getText())) {
                    // Example with sendInterval 500: taps at 1000 and 1300 ms send once, and a tap
                    // at 1600 ms sends again because 1600 - 1000 > 500. The goPoint call below
                    // runs even for dropped taps.
                    if (System.currentTimeMillis() - lastSendTime > sendInterval) {
                        lastSendTime = System.currentTimeMillis();
                        HashMap<String, String> mapParam = getBaseParams();
                        mapParam.put("user_id", getUser_2().getUser_id());
                        mapParam.put("content", "" + etInfo.getText());
                        mapParam.put("type", "" + visibility);
                        mapParam.put("ukey", userKey);
                        startHttp("POST", InterfaceAddress.commentsIndexUrl,
                                mapParam, 600097);
                    }
                    goPoint("own_cp_liuyanban_xie_send");

                } else {
                    showToast(getString(R.string.cp_fail_edit_info_no));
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
                // Only updates the counter; for example, 37 characters shows 37/100. No length cap
                // is applied in this code.
                tvTextnum.setText(s.length() + "/100");
            }
        });

        etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_liuyanban_xie_text");
            }
        });


    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int httpCode, String resultString) throws IOException {
                // Only 600097 is parsed; other codes give null.
                switch (httpCode) {
                    case 600097:
                        return JSON.parseObject(resultString,
                                new TypeReference<ApiStringResponse>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccess(int httpCode, Object parseObj) {
                switch (httpCode) {

                    case 600097:
                        ApiStringResponse testBeamRegRespone5 = (ApiStringResponse) parseObj;
                        if (testBeamRegRespone5 != null) {
                            // On success it posts GiftCpEvent through EventUtil, toasts, returns
                            // result code 200 to the caller and closes the page. On failure the
                            // server message is shown and the page stays open.
                            if (testBeamRegRespone5.isSuccessed()) {

                                EventUtil.post(new GiftCpEvent());

                                showToast(getString(R.string.cp_success_send_leave));
                                setResult(200);
                                finish();
                            } else {
                                showToast(testBeamRegRespone5.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + httpCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int httpCode, int stateCode, Exception e) {
                // Any failure shows the error text plus httpCode and leaves the page open, so the
                // user can tap save again.
                showToast(getStrRes(R.string.user_page_error_net_again) + httpCode);
            }
        };
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            userKey = getIntent().getStringExtra("ukey");
            // isMe defaults to false when absent. If ukey is missing, userKey becomes null and
            // that null is later put into the request map as is.
            isMine = getIntent().getBooleanExtra("isMe", false);
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
