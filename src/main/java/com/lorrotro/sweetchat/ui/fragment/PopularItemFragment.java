/*
 * Shows one ranking list, chosen by a rank type, a date position and a room id, in a vertical
 * RecyclerView with an empty-state text. initView inflates the layout and reads those three values
 * from the arguments. initViews hands them to the adapter, initData installs the network callback,
 * and initObservers sends the POST whose reply that callback parses and renders. Request code
 * 20009 links requestRankList to the matching branches of parseResponse and onSuccess.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RankAllModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.PopularItemAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PopularItemFragment extends BaseFragment {
    /**
     * These three fields start at 0, 0 and the empty string, and keep those values when the
     * fragment has no arguments.
     */
    public int rankType = 0;
    public int datePosition = 0;
    public String roomId = "";
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_no)
    public TextView tvNo;

    public PopularItemAdapter adapter;
    @Override
    public void initViews() {
        // The adapter receives rankType and datePosition as int values at this moment, so later
        // changes to the fields do not reach it.
        adapter = new PopularItemAdapter(activity);
        adapter.setRanktype(rankType);
        adapter.setmPosition(datePosition);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        adapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requstCode, String json) throws IOException {
                Object reback = null;
                switch (requstCode) {
                    case 20009:
                        // Deserializes the body into a generic response that wraps a RankAllModel;
                        // any other request code makes this method return null.
                        reback = JSON.parseObject(json, new TypeReference<ApiObjResponse<RankAllModel>>() {
                        });
                        break;
                }
                return reback;
            }

            @Override
            public void onSuccess(int requstCode, Object result) {
                hideLoading();
                switch (requstCode) {
                    case 20009:
                        ApiObjResponse<RankAllModel> model = (ApiObjResponse<RankAllModel>) result;
                        // There are three outcomes. A successful reply with a non-empty now_info
                        // list fills the adapter and hides tvNo. A successful reply with a null
                        // result or an empty list clears the adapter and shows tvNo. A failed or
                        // null reply leaves the list as it was and shows a toast.
                        if (model != null && model.isSuccessed()) {
                            RankAllModel rankAllModel = model.getResult();
                            if (rankAllModel != null && rankAllModel.getNow_info()!= null && rankAllModel.getNow_info().size() > 0) {
                                tvNo.setVisibility(View.GONE);
                                adapter.setNewData(rankAllModel.getNow_info());
                            }else {
                                adapter.setNewData(new ArrayList<>());
                                tvNo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (model != null) {
                                showToast5(model.getMsg());
                            }else {
                                // With no parsed model, the toast ends with the request code, so
                                // the user sees the error text followed by 20009.
                                showToast5(getString(R.string.user_page_error_net_again) + requstCode);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requstCode, int what, Exception exception) {
                hideLoading();
                // Transport or parse errors also hide the loading indicator, so the loading state
                // ends on failure as well, and they show the same text with the request code
                // appended.
                showToast5(getString(R.string.user_page_error_net_again) + requstCode);
            }
        };
    }

    @Override
    public void initObservers() {
        requestRankList();
    }

    public final void requestRankList() {
        HashMap<String, String> params = getDeviceParams();
        // Numbers are sent as strings, so rankType 1 and datePosition 2 become "1" and "2". They
        // are added on top of the shared device parameters.
        params.put("rank_index", rankType + "");
        params.put("date_index", datePosition + "");
        params.put("room_id", roomId);
        sendRequest("POST", InterfaceAddress.userRankBeforeUrl, params, 20009);
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_popular_item, null);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null){
            // Missing keys fall back to the Bundle defaults: 0 for the two ints and null for
            // roomid.
            datePosition = bundle.getInt("position");
            rankType = bundle.getInt("ranktype");
            roomId = bundle.getString("roomid");
        }
    }
}
