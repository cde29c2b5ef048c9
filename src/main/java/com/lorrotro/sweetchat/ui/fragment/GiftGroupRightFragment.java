/*
 * Lists the exclusive gifts of one user in a four-column grid. requestRecords posts that user's id
 * and the logged-in user's id to InterfaceAddress.userGiftUrl under request code 700300. The
 * handler set up in initData parses the reply into ApiListResponse<GiftRecordModel>. On success
 * the returned list replaces both records and the adapter's data. On failure a toast shows the
 * server message or a network-error string. The target id comes from the "wo_id" argument, and
 * pull-to-refresh sends the same request again.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.GiftRecordAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 独家礼物
 */
public class GiftGroupRightFragment extends BaseLazyFragment {


    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * The shown user's id from the "wo_id" argument; unlike the left fragment, it is sent here as
     * wowo_id, and the viewer goes under login_user.
     */
    public String woId;
    public GiftRecordAdapter adapter;
    /**
     * This is still null when initViews builds the adapter; it is replaced by each successful
     * response.
     */
    public List<GiftRecordModel> records;


    @Override
    public void initViews() {
        adapter = new GiftRecordAdapter(activity, records);
        GridLayoutManager rvLayoutGet = new GridLayoutManager(activity, 4);
        // Only the fourth spacing value is nonzero, 13dp converted to pixels.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(13)));
        rvList.setLayoutManager(rvLayoutGet);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The inherited callback field receives this handler, which acts only on request code
        // 700300.
        callback = new NetAndParseCallback() {
            @Override
            public void onSuccess(int requestCode, Object entity) {
                // The loading dialog is dismissed before the request code is checked, so it closes
                // for any code.
                dismissLoading(GiftGroupRightFragment.this);
                if (requestCode == 700300){//用户礼物统计 （one to all）====独占礼物
                    ApiListResponse<GiftRecordModel> rspGiftRecordList = (ApiListResponse<GiftRecordModel>) entity;
                    if (rspGiftRecordList!=null && rspGiftRecordList.isSuccessed()){
                        // The new list replaces the old one outright, so a refresh never appends
                        // to earlier results.
                        records = rspGiftRecordList.getResult();
                        adapter.setNewData(records);
                    }else if(rspGiftRecordList!=null){
                        showToast(rspGiftRecordList.getMsg());
                    }else {
                        showToast(getHostActivity(GiftGroupRightFragment.this).getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                    }

                    // The refresh ends after success or failure alike, so the pull header does not
                    // stay open.
                    dismissRefresh(GiftGroupRightFragment.this);
                }
            }

            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Only 700300 is parsed. Other codes return null, and onSuccess skips them through
                // its code check.
                switch (requestCode) {
                    case 700300:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<GiftRecordModel>>(){});
                }
                return null;
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception e) {
                // Errors end the loading state and the refresh whatever the request code, then
                // show the network-error text.
                dismissLoadingOnError(GiftGroupRightFragment.this);
                dismissRefresh(GiftGroupRightFragment.this);
                showToast(getActivityForToast(GiftGroupRightFragment.this).getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    @Override
    public void initObservers() {
        requestRecords();
    }

    public final void requestRecords(){
        // The device parameters form the base map, and the two user ids are added to it.
        HashMap params = getDeviceParams();
        params.put("wowo_id", woId);
        params.put("login_user", activity.getUser_2().getWowo_id());
        sendRequest("POST", InterfaceAddress.userGiftUrl, params, 700300);
    }

    public final void finishRefresh(){
        try {
            // The null check covers a view already cleared by unbind; any exception while
            // finishing is printed and swallowed.
            if (srlRefreshLayout != null) srlRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This requires srlRefreshLayout to be bound, so inflateLayout calls it right after
     * ButterKnife.bind.
     */
    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRecords(GiftGroupRightFragment.this);
            }
        });
    }


    @Override
    public void inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exclusive_gift_all, null);
        ButterKnife.bind(this, rootView);
        // The refresh listener is attached before woId is read, but a refresh triggered later
        // still sees the value set here.
        initRefreshLayout();
        Bundle b = getArguments();
        if (b!=null){
            woId = b.getString("wo_id");
        }
    }


    @Override
    public void initListeners() {

    }

    /**
     * These static helpers let the anonymous handler and the refresh listener reach this
     * fragment's members.
     */
    public static void dismissLoading(GiftGroupRightFragment fragment) {
        fragment.dismissLoadingDialogs();
    }

    public static BaseActivity getHostActivity(GiftGroupRightFragment fragment) {
        return fragment.activity;
    }
    public static void dismissRefresh(GiftGroupRightFragment fragment) {
        fragment.finishRefresh();
    }
    public static void dismissLoadingOnError(GiftGroupRightFragment fragment) {
        fragment.dismissLoadingDialogs();
    }
    public static BaseActivity getActivityForToast(GiftGroupRightFragment fragment) {
        return fragment.activity;
    }
    public static void refreshRecords(GiftGroupRightFragment fragment) {
        fragment.requestRecords();
    }
}
