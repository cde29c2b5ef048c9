/*
 * Shows one tab of a room's contribution ranking. initObservers reads the room id and position
 * from the arguments and calls requestContributionList, which maps position to a "type" of "day",
 * "week" or "all" and posts to defRankUrl with request code 60002. The callback built in initData
 * parses the JSON into ApiListResponse<GuardItemModel>. It then either fills the GuardListAdapter
 * created in initViews or, for an empty list, hides the list and shows the tvNo view. A failed
 * result shows a toast with the request code appended.
 */
package com.lorrotro.sweetchat.ui.fragment.guard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.GuardItemModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GuardListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 贡献榜内容
 */

public class HContributionListFragment extends BaseFragment {
    @Bind(R.id.rv_contribution_list)
    public RecyclerView rvContributionList;
    @Bind(R.id.tv_no)
    public TextView tvNo;
    /**
     * Read from the "mRoomId" argument and sent as "room_id".
     */
    public String roomId;
    /**
     * Read from the "mPosition" argument. It selects which ranking type is requested.
     */
    public int position;
    public GuardListAdapter adapter;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_contribution_list, container, false);
        ButterKnife.bind(this, view);
        rootView = view;
    }

    @Override
    public void initViews() {
        // Starts empty; data arrives later through setDataList in the success callback.
        adapter = new GuardListAdapter(new ArrayList<GuardItemModel>(), getActivity());
        adapter.setIshowNum(true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvContributionList.setLayoutManager(manager);
        rvContributionList.setHasFixedSize(true);
        // Nested scrolling is disabled, so the list does not pass scroll events to a scrolling
        // parent.
        rvContributionList.setNestedScrollingEnabled(false);
        rvContributionList.setItemAnimator(new DefaultItemAnimator());
        rvContributionList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }
    @Override
    public void initData() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestType, String jsonResult) throws IOException {
                // Only code 60002 is parsed; any other request code yields null.
                switch (requestType) {
                    case 60002:
                        return JSON.parseObject(jsonResult, new TypeReference<ApiListResponse<GuardItemModel>>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestType, Object response) {
                switch (requestType) {
                    case 60002:
                        ApiListResponse<GuardItemModel> result = (ApiListResponse<GuardItemModel>) response;
                        // A null result or one not marked successful takes the toast branch
                        // instead of touching the list.
                        if (result != null && result.isSuccessed()) {
                            List<GuardItemModel> data = result.getResult();
                            // Null and empty data both count as "no entries": the list is hidden
                            // and tvNo is shown.
                            if(null != data && data.size() > 0){
                                tvNo.setVisibility(View.GONE);
                                getAdapter(HContributionListFragment.this).setDataList(data);
                                getAdapter(HContributionListFragment.this).notifyDataSetChanged();
                                rvContributionList.setVisibility(View.VISIBLE);
                            }else {
                                rvContributionList.setVisibility(View.GONE);
                                tvNo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The message is a string resource followed by the request code, for
                            // example the text plus "60002".
                            showToast5(getHostActivity(HContributionListFragment.this).getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a)
                                    + requestType);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestType, int error, Exception e) {
            }
        };
    }

    @Override
    public void initObservers() {
        Bundle arguments = getArguments();
        // These keys must match the ones HContributionPageFragment writes. getArguments must not
        // be null here.
        roomId = arguments.getString("mRoomId");
        position = arguments.getInt("mPosition");
        requestContributionList();
    }

    /**
     * A static accessor the anonymous callback uses to reach the host activity for string
     * resources.
     */
    public static BaseActivity getHostActivity(HContributionListFragment fragment) {
        return fragment.activity;
    }

    public static GuardListAdapter getAdapter(HContributionListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Example: position 1 sends type "week", 2 sends "all", and 0 or any other value sends "day".
     */
    public final void requestContributionList() {
        HashMap<String, String> params = getDeviceParams();
        params.put("room_id", roomId);
        String type;
        if(1 == position){
            type = "week";
        }else if(2 == position){
            type = "all";
        }else{
            type = "day";
        }
        params.put("type", type);
        // The code 60002 is the value the callback's switch statements match on.
        sendRequest("POST", InterfaceAddress.defRankUrl, params, 60002);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
