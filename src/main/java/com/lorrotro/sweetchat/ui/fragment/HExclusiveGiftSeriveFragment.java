/*
 * Shows the exclusive gifts for the id passed as the wo_id argument, in a list the user can pull
 * down to reload. inflateLayout binds the views, sets up the pull-to-refresh header and reads the
 * id. initViews attaches the adapter, initData installs the reply handler, and initObservers sends
 * the first request. Each request carries code 700025, which parseResponse turns into a typed list
 * response that onSuccess shows or reports. Success and error paths both dismiss loading dialogs
 * and end the refresh.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ExclusiveGiftModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.ExclusiveGiftAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HExclusiveGiftSeriveFragment extends BaseLazyFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;

    /**
     * Stays null when the fragment has no arguments, and is then put into the request parameters
     * as null.
     */
    public String woId;
    public ExclusiveGiftAdapter adapter;
    public List<ExclusiveGiftModel> giftList;


    @Override
    public void initViews() {
        adapter = new ExclusiveGiftAdapter(activity);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setHasFixedSize(true);
        // The adapter attaches itself through bindToRecyclerView rather than rvList.setAdapter.
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initData() {
        // Handles replies tagged with 700025, the request code loadGiftList sends.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int responseCode, String responseStr) throws IOException {
                // Only 700025 is parsed, through fastjson, into an ApiListResponse of
                // ExclusiveGiftModel; any other code yields null.
                switch (responseCode) {
                    case 700025:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<ExclusiveGiftModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int responseCode, Object response) {
                dismissLoadingDialogs();
                switch (responseCode) {
                    case 700025:
                        ApiListResponse<ExclusiveGiftModel> apiResponse = (ApiListResponse<ExclusiveGiftModel>) response;
                        // Three outcomes: a successful response replaces the adapter data with its
                        // result, an unsuccessful one toasts the server message, and a null
                        // response toasts the same string resource that onError uses.
                        if (apiResponse != null && apiResponse.isSuccessed()) {
                            giftList = apiResponse.getResult();
                            adapter.setNewData(giftList);
                        } else if (apiResponse != null) {
                            showToast5(apiResponse.getMsg());
                        } else {
                            showToast5(activity.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                        }
                        // Runs on every 700025 reply, so the pull-to-refresh spinner stops whether
                        // or not data arrived.
                        finishRefresh();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int responseCode, int codeOrSomething, Exception e) {
                // Every failure is handled the same way, whatever the responseCode.
                dismissLoadingDialogs();
                finishRefresh();
                showToast5(activity.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {
        loadGiftList();
    }

    /**
     * Adds the target id and the logged-in user's id to the device parameters; used for the first
     * load and for each pull-to-refresh.
     */
    public final void loadGiftList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("wowo_id", woId);
        params.put("login_user", activity.getUser_2().getWowo_id());
        // 700025 is the request code matched in the callback
        sendRequest("POST", InterfaceAddress.EXCLUSIVE_GIFT_LIST, params, 700025);
    }

    public final void finishRefresh() {
        try {
            // The field is null before binding and after the binder's unbind. Exceptions are only
            // logged, so ending the refresh cannot break the reply handler that calls this.
            if (srlRefreshLayout != null) srlRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // The header draws over the list instead of pushing the content down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadGiftList();
            }
        });
    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_exclusive_gift_all, null);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because initRefreshLayout dereferences srlRefreshLayout,
        // which only the binding sets.
        initRefreshLayout();
        if (getArguments() != null)
            woId = getArguments().getString("wo_id");
    }
}
