/*
 * Lets the user pick one online user to invite onto a mic slot. initParam reads the room, the mic
 * slot list, the user id list, the action, the mic number, the admin ids, the room type and the
 * lineup list from the intent. initView then asks the server for the users behind those ids under
 * task id 20001, and onSuccess puts the reply into the adapter. A tap on a row marks only that
 * user as selected. The confirm button refuses a user who already sits on an occupied slot;
 * otherwise it posts an InviteMicEvent with the mic number and the user id and closes.
 * requestUserList reads room, so initParam must have run before initView.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BaoMicAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请上麦页面
 */
public class HBaoMicActivity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    public List<UserModel> userList;
    public List<MicPlaceModel> micPlaces;

    public String micListInfo = "";//全部的麦位列表
    public String userIdListInfo = "";//组装好的用户信息
    public String action = "";
    /**
     * Stays -999 when the intent has no "micnum" extra, and is passed unchanged to the adapter and
     * to InviteMicEvent.
     */
    public int micNum = -999;//操作的麦位编号

    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.rl_right)
    public RelativeLayout rlRight;
    public RoomModel room;
    public BaoMicAdapter adapter;
    /**
     * Set only by the row click handler; while it is null, the confirm button just shows a toast.
     */
    public UserModel selectedUser = null;
    public List<String> adminIds;//管理员id
    public int roomType = 0;
    public List<String> userIds;
    public List<String> lineupList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent mEvent) {
        finish();
    }

    @Override
    public void initParam() {
        room = (RoomModel) getIntent().getSerializableExtra("roominfo");
        micListInfo = getIntent().getStringExtra("mic_list_info");
        userIdListInfo = getIntent().getStringExtra("userid_list");
        action = getIntent().getStringExtra("action");
        micNum = getIntent().getIntExtra("micnum", -999);
        micPlaces = BaseJson.parseArray(MicPlaceModel.class, micListInfo);//麦位列表
        userIds = BaseJson.parseArray(String.class, userIdListInfo);//用户列表
        adminIds = BaseJson.parseArray(String.class, getIntent().getStringExtra("admin_ids"));//管理员列表
        roomType = getIntent().getIntExtra("room_type", 0);
        String lineupListJson = getIntent().getStringExtra("lineup_list");//排麦列表
        LogUtil.logLongTagged("test_lineup", "排麦列表===" + lineupListJson);
        lineupList = BaseJson.parseArray(String.class, lineupListJson);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_baomic);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);


        // Starts empty so that the adapter built in initAdapter has a list before the reply
        // arrives.
        userList = new ArrayList<>();
        List<String> selectedUserIds = new ArrayList<>();
        LogUtil.logLongTagged("xxx","UserListJson=="+ BaseJson.toJson(userIds));
        // Any exception from building the request, such as a null room, is only printed, and the
        // list stays empty.
        try {
            requestUserList(userIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 请求用户列表
     *
     * @param userIds
     */
    public final void requestUserList(List<String> userIds) {
        showLoadingDialog();
        HashMap<String, String> pa = getBaseParams();
        pa.put("room_id", room.getRoom_id());
        // The ids are sent as one JSON array string, and the room type as decimal text, for
        // example 0 becomes "0".
        pa.put("wowo_ids", BaseJson.toJson(userIds));
        pa.put("room_type", roomType + "");
        // parseResponse also accepts 20002 and 20003, but onSuccess acts only on 20001.
        startHttp("POST", InterfaceAddress.onlineUserFromWowoIdUrl, pa, 20001);
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
        // The slot list, action, mic number, room id, admin ids, lineup and room type go only to
        // the adapter; this class itself uses only micPlaces and micNum from them.
        adapter = new BaoMicAdapter(mContext, userList, micPlaces, action, micNum, room.getRoom_id(), adminIds, lineupList, roomType);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first, so at most one row is selected. For example,
                // tapping row 2 after row 0 clears row 0 and marks row 2. An out-of-range position
                // throws, and the catch only prints it.
                try {
                    //全部更新为false
                    for (int i = 0; i < userList.size(); i++) {
                        userList.get(i).setSelect(false);
                    }
                    userList.get(position).setSelect(true);
                    selectedUser = userList.get(position);
                    HBaoMicActivity.this.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initListener() {
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slot counts as occupied when getIs_null() is not 1, and only those slots are
                // compared with the selected user's wowo id.
                if (selectedUser != null) {
                    boolean isExsit = false;//是否在麦上
                    for (int i = 0; i < micPlaces.size(); i++) {
                        if (micPlaces.get(i).getIs_null() != 1) {
                            if (micPlaces.get(i).getMic_wowo_id().equals(selectedUser.getWowo_id())) {
                                isExsit = true;
                            }
                        }
                    }
                    if (isExsit) {
                        showToast(mContext.getStrRes(R.string.tayijingzaimaishang_0a31c9e3081b6dce951a7e700e3b7520));
                    } else {
                        // This activity is registered for InviteMicEvent too, so its own handler
                        // also reaches finish.
                        EventUtil.post(new InviteMicEvent(micNum, selectedUser.getWowo_id()));
                        finish();
                    }
                } else {
                    showToast(getStrRes(R.string.qingxianxuanzeyiweiy));
                }
            }
        });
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
            public Object parseResponse(int taskId, String response) throws IOException {
                switch (taskId) {
                    case 20001:
                    case 20002:
                    case 20003:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int taskId, Object result) {
                closeLoadingDialog();
                switch (taskId) {
                    case 20001:
                        ApiListResponse<UserModel> model = (ApiListResponse<UserModel>) result;
                        // A null or failed reply leaves the list and the no-data view unchanged
                        // and shows no toast.
                        if (model == null || !model.isSuccessed()) {
                            return;
                        } else {
                            // The field now holds the same list the adapter shows, so the click
                            // handler's selection flags act on the rows on screen; a null or empty
                            // list shows the no-data view.
                            userList = model.getResult();
                            if (userList == null || userList.size() <= 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            adapter.setNewData(userList);
                        }
                        break;
                }
            }

            @Override
            public void onError(int taskId, int resultCode, Exception exception) {
                closeLoadingDialog();
                // This runs for any task id and only closes the dialog and shows the network
                // failure text; the list is left unchanged.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

}
