/*
 * Lists the gift records of one room with paging. initView reads the room id from the arguments,
 * inflates the layout and sends the first-page request. initViews builds the adapter over logs,
 * plus a load-more listener that requests the page after the last loaded record. One callback, set
 * in initData, parses both request codes into the same list response type and either replaces or
 * appends the adapter's data. The field logs holds the most recently received page and supplies
 * the cursor for the next request.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorrotro.sweetchat.model.chatroom.GiftLogModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftLogAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HGiftLogFragment extends BaseFragment {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    public GiftLogAdapter adapter;
    public String roomId;
    /**
     * Starts empty, so a load-more before any reply sends lastid -1. Each successful reply
     * replaces it with the page just received.
     */
    public List<GiftLogModel> logs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initViews() {

        adapter = new GiftLogAdapter(activity, logs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Only the fourth spacing argument is set: 15 dp converted to pixels for the current
        // screen.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(15)));
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);

        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            // The cursor is "-1" with no records, otherwise the id of the last record held in
            // logs. Example: if the last received page ends with id 87, the next request sends
            // lastid 87.
            String lastId = "-1";
            if (logs.size() > 0) {
                lastId = "" + logs.get(logs.size() - 1).getId();
            }
            requestMoreLogs(lastId);
        }, rvList);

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
                    case 1:
                        // Both codes share this parsing and differ only in how onSuccess applies
                        // the list.
                        reback = JSON.parseObject(json, new TypeReference<ApiListResponse<GiftLogModel>>() {
                        });
                        break;
                    case 2:
                        reback = JSON.parseObject(json, new TypeReference<ApiListResponse<GiftLogModel>>() {
                        });
                        break;
                }
                return reback;
            }

            @Override
            public void onSuccess(int requstCode, Object result) {
                switch (requstCode) {
                    case 1:
                        try {
                            ApiListResponse<GiftLogModel> model = (ApiListResponse<GiftLogModel>) result;
                            if (model != null && model.isSuccessed()) {
                                // The first page replaces both the field and the adapter's data,
                                // discarding anything loaded before.
                                logs = model.getResult();
                                adapter.setNewData(logs);
                            } else {
                                // On failure the toast joins the jiazaishibai text with the server
                                // message, or with nothing when no model was parsed.
                                showToast5(getResString(R.string.jiazaishibai) + (model != null ? model.getMsg() : ""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            ApiListResponse<GiftLogModel> model = (ApiListResponse<GiftLogModel>) result;
                            if (model != null && model.isSuccessed()) {
                                // logs now holds only this page, so its last record's id becomes
                                // the next cursor.
                                logs = model.getResult();
                                if (logs != null && logs.size() > 0) {
                                    adapter.addData(logs);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty or null page ends paging through loadMoreEnd
                                    // instead of appending.
                                    adapter.loadMoreEnd(true);
                                }
                            } else {
                                showToast5(getResString(R.string.jiazaishibai) + (model != null ? model.getMsg() : ""));
                                // A server-reported failure keeps paging open but marks this load
                                // as failed.
                                adapter.loadMoreFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int requstCode, int what, Exception exception) {
                // Errors for either code show a toast. A load-more error marks the load as failed.
                showToast5("服务端返回有误，请重新尝试");
                if (requstCode == 2) {
                    adapter.loadMoreFail();
                }
            }
        };
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so they have to be set, with a roomid, before
        // the view is created.
        roomId = bundle.getString("roomid");
        rootView = inflater.inflate(R.layout.fragment_gift_redbag_log, null);
        ButterKnife.bind(this, rootView);
        // The first page is requested as soon as the view exists; its reply is handled by the code
        // 1 branches of the callback.
        requestLogs();
    }

    // request code 1 loads the first page, 2 loads the page after lastId
    public final void requestLogs() {
        HashMap<String, String> params = getDeviceParams();
        params.put("room_id", roomId);
        sendRequest("POST", InterfaceAddress.userGiftByRoomUrl, params, 1);
    }

    public final void requestMoreLogs(String lastId) {
        HashMap<String, String> params = getDeviceParams();
        params.put("room_id", roomId);
        // Unlike requestLogs, this adds the lastid cursor; both send to the same address.
        params.put("lastid", lastId);
        sendRequest("POST", InterfaceAddress.userGiftByRoomUrl, params, 2);
    }
}
