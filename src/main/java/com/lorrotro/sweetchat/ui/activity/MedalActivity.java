/*
 * Shows a list of MedalModel items in a two-column grid. initParam reads "woId" from the launching
 * intent, and initValue posts it as wowo_id with request id 700101. The callback's parseResponse
 * turns the body for that id into an ApiListResponse<MedalModel>. onSuccess then either hands the
 * list to the adapter or shows a toast with the server message or a network-error string.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.MedalAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MedalActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.fl_interval)
    public FrameLayout flInterval;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    public MedalAdapter adapter;
    /**
     * Starts as an empty string. If an intent exists but has no "woId" extra, getStringExtra
     * replaces it with null, which is then put into the request parameters.
     */
    public String woId="";

    @Override
    public void initAdapter() {
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        adapter = new MedalAdapter(mContext);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 2));  //设置为一个2列的纵向网格布局
        adapter.bindToRecyclerView(rvList);

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int reqId, String response) throws IOException {

                // Only id 700101 is parsed. Any other id yields null, which onSuccess ignores
                // because its switch has no matching case.
                switch (reqId) {
                    case 700101:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<MedalModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int reqId, Object result) {
                switch (reqId) {

                    case 700101:
                        ApiListResponse<MedalModel> response = (ApiListResponse<MedalModel>) result;
                        // A null result or one whose isSuccessed is false does not touch the
                        // adapter, so earlier data stays on screen.
                        if(response != null && response.isSuccessed()){
                            List<MedalModel> list = response.getResult();

                            // setNewData replaces the whole list rather than appending.
                            adapter.setNewData(list);
                        }else{
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                // With no response object, the request id is appended to the error
                                // string, for example the error text followed by 700101.
                                showToast(getStrRes(R.string.user_page_error_net_again)+reqId);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int reqId, int errorCode, Exception e) {
                // Transport errors produce the same message as a null parse result, so the two
                // cases look the same to the user.
                showToast(getStrRes(R.string.user_page_error_net_again)+reqId);
            }
        };
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            woId=getIntent().getStringExtra("woId");
        }
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id",woId);
        startHttp("POST", InterfaceAddress.gameRuleInfoUrl, params, 700101);
    }


    @Override
    public void initView() {
        // ButterKnife.bind must follow setContentView, because the binder searches the inflated
        // layout for each required id.
        setContentView(R.layout.activity_one);
        ButterKnife.bind(this);
        initImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields after super.onDestroy has run.
        ButterKnife.unbind(this);
    }

    public void initImmersionBar() {

        try {
            // Any exception from the immersion-bar setup is caught and printed, so a failure here
            // does not stop the activity from starting.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.medal_notice_bg)
                    .init();          //初始化沉浸式

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
