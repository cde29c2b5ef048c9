/*
 * Shows a four-column grid of gift records for the user whose id comes in the "wo_id" argument,
 * with pull-to-refresh. initView inflates and binds the layout, wires the refresh listener and
 * reads the argument; initViews builds the grid. initObservers sends the first request, and each
 * refresh sends the same 700024 request. The callback from initData replaces the adapter's list
 * with each successful result. On success, failure or error it closes the refresh header, so the
 * header stays open until the server answers.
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
import com.lorrotro.sweetchat.base.BaseFragment;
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

public class HExclusiveGiftAllFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    GiftRecordAdapter adapter;
    /**
     * Holds the last successful result; setNewData hands the adapter this same list.
     */
    List<GiftRecordModel> giftList;
    /**
     * Id of the user whose gifts are shown, sent as "wowo_id"; it is null when there are no
     * arguments or the key is absent.
     */
    private String targetWowoId;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from a container.
        rootView = inflater.inflate(R.layout.fragment_exclusive_gift_all, null);
        ButterKnife.bind(this, rootView);
        // Must come after bind, because it uses the bound refresh layout field.
        initRefreshLayout();
        Bundle args = getArguments();
        if (args != null) {
            targetWowoId = args.getString("wo_id");
        }
    }

    @Override
    public void initViews() {
        adapter = new GiftRecordAdapter(activity, giftList);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // The 13 dp spacing is converted to pixels for the screen density, e.g. 39 px at a density
        // of 3.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(13)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case 700024://用户专属礼物
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<GiftRecordModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int requestCode, Object resultObj) {
                hideLoadingDialog();
                switch (requestCode) {
                    case 700024://用户专属礼物
                        ApiListResponse<GiftRecordModel> apiResponse = (ApiListResponse<GiftRecordModel>) resultObj;
                        // A failed reply shows the server's message; a null parse result shows the
                        // generic connection-failure text.
                        if (apiResponse != null && apiResponse.isSuccessed()) {
                            giftList = apiResponse.getResult();
                            adapter.setNewData(giftList);
                        } else {
                            if (apiResponse != null) {
                                showToast5(apiResponse.getMsg());
                            } else {
                                showToast5(activity.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                            }
                        }
                        // Runs for every 700024 reply, so the refresh spinner stops whether or not
                        // data came back.
                        finishRefreshSafely();
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errCode, Exception exception) {
                // Runs for any request code, closing the dialog and the header before the toast.
                hideLoadingDialog();
                finishRefreshSafely();
                showToast5(activity.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    @Override
    public void initObservers() {
        requestGifts();
    }

    /**
     * Each request sends the viewed user's id, the logged-in user's id and the fixed type "cp".
     */
    private void requestGifts() {
        HashMap params = getDeviceParams();
        params.put("wowo_id", targetWowoId);
        params.put("login_user", activity.getUser_2().getWowo_id());
        params.put("type", "cp");
        sendRequest("POST", InterfaceAddress.userGiftUrl, params, 700024);
    }

    /**
     * The null check covers a callback that arrives while the layout field is null, as it is after
     * unbind. Any exception thrown while finishing is printed and swallowed so the rest of the
     * reply handling still runs.
     */
    private void finishRefreshSafely() {
        try {
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh re-sends the gift request; the header stays open until finishRefreshSafely
     * runs from the callback.
     */
    private void initRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestGifts();
            }
        });
    }
}
