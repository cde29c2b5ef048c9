/*
 * Shows a chat room's administrators and its online members in two lists, and lets members be made
 * admin or set back to normal. Three POST requests, each tagged with a numeric request id, load
 * the room's admin limit, the admin list and the online list. A shared callback parses each reply
 * by that id and updates the count labels, the lists and the empty-state text. An admin change
 * arrives as an EventBus event and is sent to the server; on success it is posted onward and both
 * lists are reloaded. onResume repeats the three loads each time the screen returns to the front.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminDialogEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.SetAdminAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAdminActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_search)
    public RelativeLayout rlSearch;
    @Bind(R.id.tv_admin_num)
    public TextView tvAdminNum;
    @Bind(R.id.rv_admin)
    public RecyclerView rvAdmin;
    @Bind(R.id.tv_notadmin)
    public TextView tvNotadmin;
    @Bind(R.id.tv_online_num)
    public TextView tvOnlineNum;
    @Bind(R.id.rv_online)
    public RecyclerView rvOnline;

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;

    /**
     * Both lists start null and are replaced whole by each list reply. The adapters receive them
     * through setNewData.
     */
    public List<AdminModel> adminList;
    public List<AdminModel> onlineList;
    public SetAdminAdapter adminAdapter;
    public SetAdminAdapter onlineAdapter;
    /**
     * roomId, userIdList and maxAdmin come from the launching Intent. maxAdmin falls back to 10
     * when the extra is absent and is later replaced by the room info reply.
     */
    public String roomId = "";
    public String userIdList;
    public int maxAdmin = 10;

    @Override
    public void initParam() {
        this.roomId = getIntent().getStringExtra("room_id");
        this.userIdList = getIntent().getStringExtra("userid_list");
        this.maxAdmin = getIntent().getIntExtra("admin_max", 10);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_admin);
        ButterKnife.bind(this);
        // This pairs with the unregister in onDestroy. Without it, admin-change events never reach
        // the SetAdminNewEvent handler.
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets only the room id. When the user comes back from it,
                // onResume reloads all three requests.
                Intent intent = new Intent(mContext, HAdminSearchActivity.class);
                intent.putExtra("room_id", roomId);
                launchActivity(intent);
                goPoint("room_set_system_search");
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestId, String responseStr) throws IOException {
                // Replies are parsed by request id. The TypeReference subclasses keep the generic
                // argument so fastjson knows to build RoomModel or AdminModel elements. The admin
                // and online lists share one response shape, and an unknown id yields null.
                switch (requestId) {
                    case 87265378:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case 8971937:
                    case 8971932:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<AdminModel>>() {
                        });
                    case 897193299:
                        return JSON.parseObject(responseStr, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccess(int requestId, Object response) {
                switch (requestId) {
                    case 87265378:
                        ApiObjResponse<RoomModel> objResponse = (ApiObjResponse<RoomModel>) response;
                        if (null != objResponse && objResponse.isSuccessed()) {
                            try {
                                // Only the admin limit is taken from the room info. The label is
                                // rebuilt from whatever adminList holds now, so it comes out right
                                // whichever of the room and admin replies arrives last. With 3
                                // admins and a limit of 8 it ends in (3/8); with none it uses the
                                // other string and ends in (0/8). A null result throws inside the
                                // try and leaves the label unchanged.
                                maxAdmin = objResponse.getResult().getMax_admin();
                                if (adminList != null && adminList.size() > 0) {
                                    tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan_c32a1d88305a12f8dba3269522876d4f) + "(" + adminList.size() + "/" + maxAdmin + ")");
                                } else {
                                    tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan0_02b4f31fda5848bbcb7d2b1240082959) + "(0/" + maxAdmin + ")");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 8971932:
                        ApiListResponse<AdminModel> listResponse3 = (ApiListResponse<AdminModel>) response;
                        if (null != listResponse3 && listResponse3.isSuccessed()) {
                            onlineList = listResponse3.getResult();
                            // An empty or null list hides the online RecyclerView and shows the
                            // plain label without a count. The adapter is not updated in that
                            // case.
                            if (null != onlineList && onlineList.size() > 0) {
                                onlineAdapter.setNewData(onlineList);
                                tvOnlineNum.setText(mContext.getStrRes(R.string.fangjianzaixianrensh_c54b62ceecf19b419cbfe1f42565d937) + onlineList.size());
                                rvOnline.setVisibility(View.VISIBLE);
                            } else {
                                tvOnlineNum.setText(getStrRes(R.string.fangjianzaixianrensh));
                                rvOnline.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed reply shows the server's message, or the generic
                            // network-failure text when the response itself is null.
                            showToast(null != listResponse3 ? listResponse3.getMsg() : mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case 8971937:
                        // The admin-list reply closes the loading dialog. After an admin change,
                        // this is where the dialog goes away, because the change's success branch
                        // only starts the reloads.
                        closeLoadingDialog();
                        ApiListResponse<AdminModel> listResponse2 = (ApiListResponse<AdminModel>) response;
                        if (null != listResponse2 && listResponse2.isSuccessed()) {
                            adminList = listResponse2.getResult();
                            // tvNotadmin is the empty-state text. It is shown, with a (0/max)
                            // label, when there are no admins, and hidden when the list has
                            // entries.
                            if (null != adminList && adminList.size() > 0) {
                                adminAdapter.setNewData(adminList);
                                tvNotadmin.setVisibility(View.GONE);
                                rvAdmin.setVisibility(View.VISIBLE);
                                tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan_c32a1d88305a12f8dba3269522876d4f) + "(" +
                                        adminList.size() + "/" + maxAdmin + ")");
                            } else {
                                tvNotadmin.setVisibility(View.VISIBLE);
                                rvAdmin.setVisibility(View.GONE);
                                tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan0_02b4f31fda5848bbcb7d2b1240082959) + "(0/" + maxAdmin + ")");
                            }
                        } else {
                            showToast(null != listResponse2 ? listResponse2.getMsg() : mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case 897193299:
                        ApiStringResponse stringResponse = (ApiStringResponse) response;
                        if (null != stringResponse && stringResponse.isSuccessed()) {
                            //发送通知
                            EventUtil.post(new SetAdminDialogEvent(stringResponse.getResult()));
                            loadAdminList();
                            loadOnlineList();
                        } else {
                            // No reload follows a failure, so the dialog must be closed here or it
                            // would stay open.
                            closeLoadingDialog();
                            showToast(null != stringResponse ? stringResponse.getMsg() : mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestId, int code, Exception exception) {
                // Any failed request, including the plain loads, closes the loading dialog and
                // shows the generic network-failure text.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
            }
        };
    }

    @Override
    public void initAdapter() {
        // Both lists use the same adapter class; the third argument is false for admins and true
        // for online members. Each adapter starts with the current, possibly null, list field and
        // is refilled later through setNewData.
        adminAdapter = new SetAdminAdapter(mContext, adminList, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvAdmin.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvAdmin.setLayoutManager(layoutManager);
        rvAdmin.setAdapter(adminAdapter);

        onlineAdapter = new SetAdminAdapter(mContext, onlineList, true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        rvOnline.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvOnline.setLayoutManager(layoutManager2);
        rvOnline.setAdapter(onlineAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume keeps the counts and lists current after the user returns from
        // another screen. The replies are handled separately by request id, in whatever order they
        // arrive.
        loadRoomInfo();
        loadAdminList();
        loadOnlineList();
    }

    /**
     * Runs on the main thread because it shows a dialog. The event's is_set flag picks the status
     * admin or normal for the event user's wowo_id. The reply comes back under request id
     * 897193299.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminNewEvent(SetAdminNewEvent event) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", event.getUserModel().getWowo_id());
        params.put("status", event.isIs_set() ? "admin" : "normal");
        params.put("room_id", roomId);
        startHttp("POST", InterfaceAddress.roomMasterUrl, params, 897193299);
    }

    public final void loadRoomInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomId);
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.roomInfoUrl, params, 87265378);
    }

    public final void loadAdminList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id", roomId);
        startHttp("POST", InterfaceAddress.roomAdminsInfoUrl, params, 8971937);
    }

    public final void loadOnlineList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id", roomId);
        // userIdList is passed on as wowo_ids exactly as it came from the Intent. It is null if
        // the extra was absent.
        params.put("wowo_ids", userIdList);
        startHttp("POST", InterfaceAddress.roomAdminOnlineInfoUrl, params, 8971932);
    }

}
