/*
 * Shows the signed-in user's incoming friend requests in a pull-to-refresh list and lets the user
 * accept, ignore or clear them all. Every server call goes through startHttp with a request code:
 * 1000 loads the list, 1001 accepts, 1002 ignores and 1003 clears. The shared mCallback parses
 * each reply by that code, and onSuccess updates friendList, the adapter and the no-data
 * placeholder. currentFriendId is written by the accept and ignore handlers before their request
 * and read back in onSuccess to find the row to update. An accepted request also sends a greeting
 * through the NIM SDK and posts EventRefreshFriendList.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.adapter.ApplyFriendAdapter;
import com.lorrotro.sweetchat.msg.inter.FriendManagerCallBack;
import com.lorrotro.sweetchat.msg.module.ApplyFriend;
import com.lorrotro.sweetchat.msg.module.EventReadApplyFriend;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :好友申请列表
 */
public class HFriendApplyListActivity extends BaseActivity implements FriendManagerCallBack {
    @Bind(R.id.store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.apply_friend_msg_rv_id)
    public RecyclerView applyFriendRecy;
    @Bind(R.id.iv_back_btn)
    public LinearLayout mBackLinear;
    @Bind(R.id.clear_apply_msg_tv_id)
    public TextView mClearMsg;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.title_layout)
    public LinearLayout titleLayout;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.default_no_data_tv_id)
    public TextView mDefaultNoDatTv;

    /**
     * initAdapter creates one list and hands it to the adapter; onSuccess clears and refills that
     * same instance and passes it back through setNewData.
     */
    public ApplyFriendAdapter friendAdapter;
    public List<ApplyFriend> friendList;//好友申请列表
    /**
     * Holds the id of the request most recently accepted or ignored; onSuccess matches it against
     * ApplyFriend.getId. A second tap before the first reply arrives overwrites it, so that reply
     * updates the later row.
     */
    public String currentFriendId;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind, or the ids have nothing to resolve
        // against.
        setContentView(R.layout.msg_activity_apply_friend_list);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        applyFriendRecy.setLayoutManager(linearLayoutManager);
        // setupRefreshHeader configures store_house_ptr_frame, so it has to run after binding.
        setupRefreshHeader();
        // EventReadApplyFriend is posted as soon as the screen opens, before the list has loaded.
        EventBus.getDefault().post(new EventReadApplyFriend());
    }

    @Override
    public void initAdapter() {
        friendList = new ArrayList<>();
        friendAdapter = new ApplyFriendAdapter(mContext, R.layout.msg_item_apply_friend, friendList, this);
        friendAdapter.bindToRecyclerView(applyFriendRecy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        mBackLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        mClearMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空
                new HOkAndCancelDialog(mContext, getString(R.string.are_you_sure_you_want_to_empty_it), getString(R.string.sure), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        deleteAllApplies();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
                goPoint("home_msg_haoyou_click_1");
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    case 1000://请求好友申请列表
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<ApplyFriend>>() {
                        });
                    case 1001://同意申请
                    case 1002://忽略申请
                    case 1003://一键删除
                        return JSON.parseObject(json, new TypeReference<ApiListResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(final int requestCode, Object success) {

                // Runs for every request code, so an accept, ignore or clear reply also ends a
                // refresh that is in progress.
                finishRefreshing();
                switch (requestCode) {
                    case 1000://请求好友申请列表
                        ApiListResponse addReply = (ApiListResponse) success;
                        if (addReply != null && addReply.isSuccessed()) {
                            List<ApplyFriend> list = addReply.getResult();
                            // A non-empty result replaces the rows. An empty or null result
                            // clears the rows and shows the no-data placeholder.
                            if (list != null && list.size() > 0) {
                                friendList.clear();
                                friendList.addAll(list);
                                friendAdapter.setNewData(friendList);
                                mDefaultNoDataLinear.setVisibility(View.GONE);
                            } else {
                                friendList.clear();
                                friendAdapter.setNewData(friendList);
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mDefaultNoDatTv.setText(mContext.getStrRes(R.string.zanwuhaoyoushenqing_ecd33991e743fd7972b475c6419e0d96));
                            }
                        } else {
                            // A null reply falls through silently; a failed reply shows the
                            // server's message.
                            if (addReply != null) {
                                showToast(addReply.getMsg());
                            }
                        }
                        break;
                    case 1002://忽略申请
                    case 1001://同意申请
                        ApiListResponse setL = (ApiListResponse) success;
                        if (setL != null && setL.isSuccessed()) {
                            // Status "2" is the value onFriendApplyAccepted sent. The loop stops
                            // at the first matching row. If no row matches, for example because
                            // the list was reloaded in the meantime, only the toast appears, with
                            // no greeting and no event.
                            if (requestCode == 1001) {
                                //接受申请
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.yitongguo_ecfa64c174d344d58f31a839c26bd7f9));
                                for (int i = 0; i < friendList.size(); i++) {
                                    ApplyFriend applyFriend = friendList.get(i);
                                    String id = applyFriend.getId();
                                    if (id.equals(currentFriendId)) {
                                        applyFriend.setStatus("2");
                                        friendAdapter.notifyItemChanged(i);
                                        // The greeting goes to the applicant's yunxin accid, which
                                        // is separate from the wowo_id used in the server request.
                                        sendGreeting(applyFriend.getYunxin_accid());
                                        EventBus.getDefault().post(new EventRefreshFriendList());
                                        break;
                                    }
                                }
                            } else if (requestCode == 1002) {
                                ToastHelper.showToast(mContext, getStrRes(R.string.yihulue));
                                //忽略申请
                                for (int i = 0; i < friendList.size(); i++) {
                                    ApplyFriend apply = friendList.get(i);
                                    String id = apply.getId();
                                    if (id.equals(currentFriendId)) {
                                        // Status "3" is the value onFriendApplyRejected sent, so
                                        // the row shows the ignored state without reloading the
                                        // list.
                                        apply.setStatus("3");
                                        friendAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (setL != null) {
                                showToast(setL.getMsg());
                            }
                        }
                        break;
                    case 1003://一键删除
                        ApiListResponse setL2 = (ApiListResponse) success;
                        if (setL2 != null && setL2.isSuccessed()) {
                            //清空列表
                            friendList.clear();
                            friendAdapter.setNewData(friendList);
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.yiqingkong_3683077f3b043a88fe5be39ae256378b));
                            mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                            mDefaultNoDatTv.setText(mContext.getStrRes(R.string.zanwuhaoyoushenqing_ecd33991e743fd7972b475c6419e0d96));
                        } else {
                            if (setL2 != null) {
                                showToast(setL2.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int code, Exception e) {
                closeLoadingDialog();
                finishRefreshing();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }


    @Override
    public void initValue() {
        // This first load uses the same code-1000 request that a pull-to-refresh repeats.
        loadApplyList();//请求好友申请列表
    }

    /**
     * 清空
     */
    public void deleteAllApplies() {
        // With no rows, only a toast is shown and no request is sent.
        if (friendList != null && friendList.size() > 0) {
            // Builds a comma-separated id list: ids 11 and 12 give "11,12," and the delete removes
            // the trailing comma, leaving "11,12". The size check below always holds, because this
            // branch requires a non-empty list.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < friendList.size(); i++) {
                sb.append(friendList.get(i).getId()).append(",");
            }
            if (friendList.size() >= 1)
                sb.delete(sb.length() - 1, sb.length());
            // The request carries the base params, the user's wowo_id and the ids. Code 1003
            // routes the reply to the clear branch of onSuccess.
            HashMap maps = getBaseParams();
            maps.put("wowo_id", getUser_2().getWowo_id());
            maps.put("ids", sb.toString());
            startHttp("POST", InterfaceAddress.userRelationClearUrl, maps, 1003);
        } else {
            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.dangqianmeiyoushenqi_9ec1b554947a64ec8fafb566caf81c17));
        }
    }

    public final void finishRefreshing() {
        // Skips the call while the frame is not bound.
        if (store_house_ptr_frame != null)
            store_house_ptr_frame.refreshComplete();
    }

    /**
     * 加载申请列表
     */
    public final void loadApplyList() {
        // Shared by initValue and reloadList. Code 1000 makes onSuccess replace the whole list.
        HashMap maps = getBaseParams();
        maps.put("wowo_id", getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.friendAddListUrl, maps, 1000);
    }

    public final void setupRefreshHeader() {
        final MaterialHeader[] header = {null};
        header[0] = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header[0].setColorSchemeColors(colors);
        header[0].setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // setPadding takes raw pixels, so this 30 px margin looks smaller on dense screens.
        header[0].setPadding(0, 30, 0, 30);
        header[0].setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header[0]);
        store_house_ptr_frame.setResistance(2.7f);//阻尼
        // A refresh starts once the pull reaches 1.2 times the header height.
        // setPullToRefresh(false) waits for release instead of starting during the drag.
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        // The header stays shown while loading, for at least 1500 ms even if the reply comes
        // sooner. The close durations are in milliseconds.
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header[0]);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 200 ms after the refresh begins. finishRefreshing in the
                // callback then closes the header.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadList();
                    }
                }, 200);
            }
        });
    }

    public final void reloadList() {
        loadApplyList();
    }

    public final void sendGreeting(String accid) {
        // Builds a peer-to-peer text message with the fixed greeting and attaches the remote
        // extension map, which travels with the message.
        try {
            IMMessage textMessage = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P, mContext.getStrRes(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e));
            Map<String, Object> map = new HashMap<>();
            map.put("accept", "1");
            textMessage.setRemoteExtension(map);
            // The second argument false sends it as a new message, not a resend. The local copy is
            // then deleted from chat history.
            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
            //同时删除聊天记录
            NIMClient.getService(MsgService.class).deleteChattingHistory(textMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFriendApplyRejected(ApplyFriend apply) {
        // Called from the adapter for an ignore tap. It records the row id first so the 1002 reply
        // can find that row, then sends status "3" for the applicant's wowo_id.
        currentFriendId = apply.getId();
        HashMap maps = getBaseParams();
        maps.put("wowo_id", getUser_2().getWowo_id());
        maps.put("to_wowo_id", apply.getWowo_id());
        maps.put("status", "3");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, maps, 1002);
        goPoint("home_msg_haoyou_click_3");
    }

    @Override
    public void onFriendApplyAccepted(ApplyFriend apply) {
        // Called from the adapter for an accept tap. It records the row id before sending status
        // "2" with code 1001, whose reply marks the row and sends the greeting.
        currentFriendId = apply.getId();
        HashMap maps = getBaseParams();
        maps.put("wowo_id", getUser_2().getWowo_id());
        maps.put("to_wowo_id", apply.getWowo_id());
        maps.put("status", "2");
        startHttp("POST", InterfaceAddress.setUserRelationUrl, maps, 1001);
        goPoint("home_msg_haoyou_click_2");
    }
}
