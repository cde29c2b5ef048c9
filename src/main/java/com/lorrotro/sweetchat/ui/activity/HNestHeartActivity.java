/*
 * Shows a statistics page for the user whose key arrives in the ukey intent extra: two avatars, a
 * rate, a heart count and six counters. initParam reads the key, and initValue posts it to
 * loveDetailUrl under request code 600018. The callback built in initNetCallback parses the reply
 * into ApiObjResponse<NestInfoModel> and writes it into the views bound in initView. The bound
 * views, userKey and mCallback are the state these steps share, so the layout must be bound and
 * mCallback set before the reply is handled.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

import org.jsoup.helper.StringUtil;

public class HNestHeartActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.iv_photo_left)
    public ImageView ivPhotoLeft;
    @Bind(R.id.iv_photo_right)
    public ImageView ivPhotoRight;
    @Bind(R.id.tv_rate)
    public TextView tvRate;
    @Bind(R.id.tv_heart_number)
    public TextView tvHeartNumber;
    @Bind(R.id.tv_one_number)
    public TextView tvOneNumber;
    @Bind(R.id.tv_two_number)
    public TextView tvTwoNumber;
    @Bind(R.id.tv_three_number)
    public TextView tvThreeNumber;
    @Bind(R.id.tv_four_number)
    public TextView tvFourNumber;
    @Bind(R.id.tv_five_number)
    public TextView tvFiveNumber;
    @Bind(R.id.tv_six_number)
    public TextView tvSixNumber;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    /**
     * Set only from the ukey extra. When it is null or blank, no request is made and the page
     * keeps its layout defaults.
     */
    public String userKey;

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_heart);
        ButterKnife.bind(this);
        // vBg gets new RelativeLayout.LayoutParams with full width and the status bar height.
        // ImmersionBar then uses vTop as the status bar view with light icons, and content is not
        // fitted to system windows. Any exception is only printed, so the page still opens with
        // its default layout.
        try {
            //设置顶部布局高度，充斥状态栏
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vBg.setLayoutParams(rp);
            ImmersionBar.with(mContext).keyboardEnable(true).fitsSystemWindows(false).statusBarView(vTop)
                    .statusBarDarkFont(false, 0.2f).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_tiaodongXin_back");

                finish();
            }
        });

        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HToWebActivity and passes the tip URL and need_title=false as extras.
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.cpSpaceTipUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);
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
                // Only request code 600018 is parsed; any other code yields null.
                switch (httpCode) {
                    case 600018:
                        return JSON.parseObject(resultString,
                                new TypeReference<ApiObjResponse<NestInfoModel>>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccess(int httpCode, Object parseObj) {
                switch (httpCode) {

                    case 600018:
                        ApiObjResponse<NestInfoModel> response2 = (ApiObjResponse<NestInfoModel>) parseObj;
                        // A null here means parsing produced nothing. That case toasts the network
                        // error text with 600018 appended.
                        if (response2 != null) {
                            if (response2.isSuccessed() && response2.getResult() != null) {
                                NestInfoModel nestInfoModel = response2.getResult();
                                // Each field is applied only when it is non-blank, so a missing or
                                // blank value leaves that view as it was. Example: defeat "35%"
                                // displays as " 35% ", and loved "12" displays as the resource
                                // text, a space, then 12.
                                if (!StringUtil.isBlank(nestInfoModel.getDefeat())) {
                                    tvRate.setText(" " + nestInfoModel.getDefeat() + " ");
                                }

                                if (!StringUtil.isBlank(nestInfoModel.getLoved())) {
                                    tvHeartNumber.setText(mContext.getStrRes(R.string.peibanzhi_7ae71aebf117e6971fba8b194d16dba6) + " " + nestInfoModel.getLoved());
                                }

                                if (!StringUtil.isBlank(nestInfoModel.getSign_in_num())) {
                                    tvOneNumber.setText(nestInfoModel.getSign_in_num());
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getTogether_room())) {
                                    tvTwoNumber.setText(nestInfoModel.getTogether_room());
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getSend_msg_num())) {
                                    tvThreeNumber.setText(nestInfoModel.getSend_msg_num());
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getGo_profile_num())) {
                                    tvFourNumber.setText(nestInfoModel.getGo_profile_num());
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getSend_gift_num())) {
                                    tvFiveNumber.setText(nestInfoModel.getSend_gift_num());
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getLike_num())) {
                                    tvSixNumber.setText(nestInfoModel.getLike_num());
                                }
                                // Avatars are loaded through loadCircleImage only when their URL
                                // is non-blank. An absent URL keeps whatever image the layout
                                // gives.
                                if (!StringUtil.isBlank(nestInfoModel.getLeft_icon_url())) {
                                    loadCircleImage(nestInfoModel.getLeft_icon_url(), ivPhotoLeft);
                                }
                                if (!StringUtil.isBlank(nestInfoModel.getRight_icon_url())) {
                                    loadCircleImage(nestInfoModel.getRight_icon_url(), ivPhotoRight);
                                }
                            } else {
                                // A reply that parsed but is unsuccessful or has no result shows
                                // the server's message instead.
                                showToast(response2.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + httpCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int httpCode, int stateCode, Exception e) {
                // Request failures show the same error text followed by httpCode. stateCode and
                // the exception are not shown.
                showToast(getStrRes(R.string.user_page_error_net_again) + httpCode);
            }
        };
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            // getStringExtra returns null when ukey is absent, and initValue's blank check then
            // skips the request.
            userKey = getIntent().getStringExtra("ukey");
        }
    }

    @Override
    public void initValue() {
        // Depends on initParam having already set userKey. A blank key skips the request entirely,
        // so mCallback is never invoked.
        if (!StringUtil.isBlank(userKey)) {
            HashMap<String, String> mapParam = getBaseParams();
            mapParam.put("ukey", userKey);
            startHttp("POST", InterfaceAddress.loveDetailUrl,
                    mapParam, 600018);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }


}
