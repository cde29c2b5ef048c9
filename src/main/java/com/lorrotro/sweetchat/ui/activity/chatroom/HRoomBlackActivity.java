/*
 * Shows the users blacklisted from one chat room and lets the viewer remove them. The room id
 * comes from the launching intent. requestBlackList posts it to the list endpoint under request
 * code 100003, and each removal posts under 100004. The shared callback parses each reply by
 * request code. On success it either fills the list or, after a removal, fetches the list again.
 * Pull-to-refresh reruns the same fetch, and a list reply or a network error ends the refresh
 * animation.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomBlackAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间黑名单
 **/
public class HRoomBlackActivity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.tv_empty)
    public TextView tvEmpty;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    public SmartRefreshLayout srlRefreshLayout;
    /**
     * Read from the "roomid" intent extra in initParam and sent with both requests, so it must be
     * set before either request runs.
     */
    public String roomId;//房间id
    public RoomBlackAdapter blackAdapter;
    /**
     * Holds the list last received from the server. The item click handler reads a user from it by
     * adapter position, and a successful fetch replaces the reference.
     */
    public List<UserModel> blackUsers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取房间黑名单列表
     */
    public final void requestBlackList() {
        // Request code 100003 ties this call to the list-parsing branch of mCallback.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomId);
        startHttp("POST", InterfaceAddress.roomBlackListUrl, params, 100003);
    }
    /**
     * 移出房间黑名单
     */
    public final void requestRemoveBlack(String wowo_id) {
        // Sends the acting user, the user being cleared and the room. Status "0" is what this
        // endpoint gets for the removal, and code 100004 routes the reply to the removal branch.
        HashMap<String, String> params = getBaseParams();
        params.put("m_user", mContext.getUser_2().getWowo_id());
        params.put("to_user", wowo_id);
        params.put("room_id", roomId);
        params.put("status", "0");
        startHttp("POST", InterfaceAddress.setRoomBlackListUrl, params, 100004);
    }

    @Override
    public void initParam() {
        roomId = getIntent().getStringExtra("roomid");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_roomblack);
        // Binding again after setContentView lets the required-view lookups find the ids of
        // activity_roomblack.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        requestBlackList();
        setupRefresh();
    }

    public final void setupRefresh() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list still while the header is pulled, instead of sliding the content down
        // with it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestBlackList();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The adapter starts with the same list object held in blackUsers, which is empty until
        // the first fetch returns.
        blackAdapter = new RoomBlackAdapter(mContext, blackUsers);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(blackAdapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // blackAdapter is created in initAdapter, so initAdapter must have run before this
        // listener is attached.
        blackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a child view click triggers removal. The list is not changed locally but
                // fetched again once the server confirms.
                requestRemoveBlack(blackUsers.get(position).getWowo_id());
                goPoint("room_set_black_del");
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Picks the response type by request code. Any other code yields null, which
                // onSuccess then ignores.
                switch (requestCode) {
                    case 100003:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case 100004:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object results) {
                closeLoadingDialog();
                switch (requestCode) {
                    case 100003:
                        ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) results;
                        if (response != null && response.isSuccessed()) {
                            // Example: a reply with three users replaces blackUsers, hands the
                            // list to the adapter and shows it. An empty or null result hides the
                            // list and shows tvEmpty, leaving the adapter's data unchanged.
                            blackUsers = response.getResult();
                            if (blackUsers != null && blackUsers.size() > 0) {
                                blackAdapter.setNewData(blackUsers);
                                rvList.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                rvList.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        // Ends the pull-to-refresh animation for every list reply, including a
                        // null or failed one.
                        srlRefreshLayout.finishRefresh();
                        break;
                    case 100004:
                        ApiStringResponse strResponse = (ApiStringResponse) results;
                        if (strResponse != null && strResponse.isSuccessed()) {
                            // The list is reloaded from the server, so the removed user disappears
                            // only after that second reply arrives.
                            requestBlackList();
                            showToast(getStrRes(R.string.user_page_success_set));
                        } else if (strResponse != null) {
                            showToast(strResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception error) {
                closeLoadingDialog();
                // Every failed request, list or removal, gives the same network-failure toast, and
                // finishRefresh stops any running pull animation.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                srlRefreshLayout.finishRefresh();
            }
        };
    }
}
