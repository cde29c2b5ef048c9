/*
 * Shows the gifts of one gift group in a two-column grid, under a title and a received/total
 * count. initParam reads the woId, group id, group name and both counts from the intent. initView
 * inflates and binds the layout, and initAdapter sets up the grid. initValue posts the request
 * with code 700303 and fills the header from the intent values. The callback from initNetCallback
 * parses the reply into a list of GiftGroupModel and replaces the adapter's data, or shows a toast
 * on failure; the counts shown come only from the intent.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.model.GiftGroupModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.GiftGroupDetailAdapter;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class GiftGroupDetailActivity extends BaseActivity {


    @Bind(R.id.v_top) public View vTop;
    @Bind(R.id.v_bg) public View vBg;
    @Bind(R.id.iv_back) public ImageView ivBack;
    @Bind(R.id.tv_title) public TextView tvTitle;
    @Bind(R.id.rl_top) public RelativeLayout rlTop;
    @Bind(R.id.tv_receive_num) public TextView tvReceiveNum;
    @Bind(R.id.tv_total_num) public TextView tvTotalNum;
    @Bind(R.id.rv_list) public RecyclerView rvList;
    @Bind(R.id.tv_receive_left) public TextView tvReceiveLeft;

    public String woId;
    public String groupId;
    public String groupName;
    /**
     * Comes from the extra "getGiftCount", and totalGiftCount from "giftCount"; both default to 0
     * when absent.
     */
    public int receivedGiftCount;
    public int totalGiftCount;
    /**
     * Created in initAdapter and filled in onSuccess, so it must exist before a 700303 reply
     * arrives.
     */
    public GiftGroupDetailAdapter adapter;

    @Override
    public void initAdapter() {
        adapter = new GiftGroupDetailAdapter(mContext);
        rvList.setHasFixedSize(true);
        // Two columns per row. setHasFixedSize tells the RecyclerView that its own size does not
        // change with its contents.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        rvList.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initValue() {
        // The base parameters are extended with woId under "wowo_id" and groupId under "id".
        // Request code 700303 ties the reply to the matching cases in mCallback.
        HashMap params = getBaseParams();
        params.put("wowo_id",woId);
        params.put("id",groupId);
        startHttp("POST", InterfaceAddress.getGiftSuitUrl, params, 700303);
        // The empty-string prefix makes the text "null" if groupName was absent from the intent.
        // Example outside Arabic with counts 2 and 6: "2", then "/6 have been received gifts".
        tvTitle.setText("" + groupName);
        if (LanguageUtil.isArabicLocale()) {
            tvReceiveLeft.setText("  هدايا ");
            tvReceiveNum.setText("" + receivedGiftCount);
            tvTotalNum.setText("/" + totalGiftCount + "  تم استلام ");
        } else {
            tvReceiveLeft.setText("");
            tvReceiveNum.setText("" + receivedGiftCount);
            tvTotalNum.setText("/" + totalGiftCount+ " have been received gifts");
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String response) throws IOException {
                ApiListResponse<GiftGroupModel> listResponse;
                switch (what) {
                    case 700303:
                        listResponse = JSON.parseObject(response, new TypeReference<ApiListResponse<GiftGroupModel>>() {});
                        return listResponse;
                }
                return null;
            }

            @Override
            public void onSuccess(int what, Object response) {
                switch (what){
                    case 700303 :
                        ApiListResponse<GiftGroupModel> model = (ApiListResponse<GiftGroupModel>) response;
                        // There are three outcomes. A successful reply replaces the grid's data,
                        // an unsuccessful one shows the server's msg, and a null reply shows the
                        // retry text followed by the code, for example that text then 700303.
                        if (model != null && model.isSuccessed()) {
                            List<GiftGroupModel> data = model.getResult();
                            adapter.setNewData(data);
                        }else if (model != null){
                            showToast(model.getMsg());
                        }else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + what);
                        }
                        break;
                }
            }

            @Override
            public void onError(int what, int responseCode, Exception e) {
                // Network errors show the same retry text and code, and leave the grid as it was.
                showToast(getStrRes(R.string.user_page_error_net_again) + what);
            }
        };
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
    public void initParam() {
        // The intent lookups are wrapped, so a failing extra only prints a stack trace and leaves
        // the fields read before it set.
        try {
            if (getIntent() != null) {
                woId = getIntent().getStringExtra("woId");
                groupId = getIntent().getStringExtra("groupId");
                groupName = getIntent().getStringExtra("groupName");
                receivedGiftCount = getIntent().getIntExtra("getGiftCount",0);
                totalGiftCount = getIntent().getIntExtra("giftCount",0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(com.lorrotro.sweetchat.R.layout.activity_gift_group_detail);
        ButterKnife.bind(this);
        // The views are bound before fitStatusBar reads vBg's layout params.
        fitStatusBar(vBg,vTop);
    }

    /**
     * Same status-bar fitting as in GiftGroupActivity. vStatus is resized to the status-bar height
     * when its params are LinearLayout or RelativeLayout ones, then made transparent, and barView
     * is passed to ImmersionBar.
     */
    public void fitStatusBar(View vStatus, View barView) {
        if (vStatus.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            vStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        } else if (vStatus.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            vStatus.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
        } else {
            LogUtil.log("test_title", "沉浸式错误：非线性布局与相对布局！！！");
        }
        vStatus.setBackgroundResource(R.color.transparent);
        ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(barView).init();
    }
}
