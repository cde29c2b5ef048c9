/*
 * Lists the users currently in a chat room, looked up by their ids. initParam reads from the
 * intent the room, mic places, user ids, admin ids, an action string, a mic number and a room
 * type, parsing the JSON strings into lists. initView posts the id list to the server under
 * request code 20001. The callback puts the returned users into an adapter that also receives the
 * mic, action and admin data. The screen closes itself when an InviteMicEvent arrives, listening
 * from initView until onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.ChatRoomUserListAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRoomUserListActivity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    public RoomModel room;
    public String micListInfo;
    public String userIdListInfo;
    public String action;
    /**
     * -999 is also the default used when the "micnum" extra is absent, so the field keeps it
     * whenever no mic number was passed.
     */
    public int micNum = -999;
    public int roomType = 0;
    public List<UserModel> onlineUsers;
    public List<MicPlaceModel> micPlaces;
    public List<String> userIdList;
    public List<String> adminIds;
    public ChatRoomUserListAdapter userListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        room = (RoomModel) getIntent().getSerializableExtra("roominfo");
        micListInfo = getIntent().getStringExtra("mic_list_info");
        userIdListInfo = getIntent().getStringExtra("userid_list");
        action = getIntent().getStringExtra("action");
        micNum = getIntent().getIntExtra("micnum", -999);
        // BaseJson turns the JSON text passed by the caller into typed lists. These lists feed
        // both the request and the adapter.
        micPlaces = BaseJson.parseArray(MicPlaceModel.class, micListInfo);
        userIdList = BaseJson.parseArray(String.class, userIdListInfo);
        adminIds = BaseJson.parseArray(String.class, getIntent().getStringExtra("admin_ids"));
        roomType = getIntent().getIntExtra("room_type", 0);
    }

    /**
     * Runs on the main thread, so finish is called where UI work is allowed. The subscription is
     * active only between the register in initView and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_online_user_list);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        EventUtil.register(this);
        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);
        // Starts empty so the adapter has a list before the server reply replaces it.
        onlineUsers = new ArrayList<>();

        List<UserModel> users = new ArrayList<>();
        LogUtil.logLongTagged("xxx", "UserListJson==" + BaseJson.toJson(userIdList));
        // Any exception while building the request is printed rather than thrown, so the screen
        // still opens.
        try {
            loadOnlineUsers(userIdList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据wowoid获取房间内用户列表
    public final void loadOnlineUsers(List<String> userIds) {
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room.getRoom_id());
        // The ids go as one JSON array string, e.g. ["a","b"]. The room type goes as its decimal
        // text, e.g. 0 becomes "0".
        params.put("wowo_ids", BaseJson.toJson(userIds));
        params.put("room_type", roomType + "");

        startHttp("POST", InterfaceAddress.onlineUserFromWowoIdUrl, params, 20001);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // room must be non-null here since its id is passed on. The adapter gets the mic places,
        // action, mic number, admin ids and room type alongside the user list.
        userListAdapter = new ChatRoomUserListAdapter(mContext, onlineUsers, micPlaces, action, micNum, room.getRoom_id(), adminIds, roomType);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(userListAdapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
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
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Codes 20002 and 20003 parse to the same user list type, but onSuccess acts only
                // on 20001, so their results are dropped.
                switch (requestCode) {
                    case 20001:
                    case 20002:
                    case 20003:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object results) {
                closeLoadingDialog();
                switch (requestCode) {
                    case 20001:
                        ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) results;
                        // A failed or unparsed reply leaves the current list in place with no
                        // message; only the loading dialog is closed.
                        if (response != null && response.isSuccessed()) {
                            List<UserModel> users = response.getResult();
                            // The field is replaced by the server's list and the adapter is given
                            // it, so both refer to the same object.
                            onlineUsers = users;
                            userListAdapter.setNewData(onlineUsers);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception error) {
                closeLoadingDialog();
                // The network-failure toast is shown for any request code.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the finished activity stops receiving events.
        EventUtil.unregister(this);
    }
}
