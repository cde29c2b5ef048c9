/*
 * Screen where the user picks one friend and sends them an invitation to a room as a custom chat
 * message. Each overridden init hook prepares one part: initView binds views and configures the
 * pull-to-refresh header, initParam reads the room from the intent, initAdapter builds the list,
 * initListener attaches clicks, initNetCallback parses and handles responses, and initValue starts
 * the first friend-list POST under request code 1000. A pull-to-refresh repeats that request, and
 * each successful result rebuilds the shared friendList in place. The send button takes the
 * adapter's selected friend and sends the room through the IM MsgService.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间分享给好友界面
 */
public class HFriendToShareActivity extends BaseActivity {
    @Bind(R.id.iv_back_btn)
    public LinearLayout mBackLayout;
    @Bind(R.id.friend_rv_id)
    public RecyclerView mFriendRecycler;
    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.give_friend_gift_tv_id)
    public TextView mGiveFrindToGiftTv;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.give_tv_title)
    public TextView mShareTv;
    /**
     * Built over friendList itself, so the adapter sees every change made to that list once
     * notifyDataSetChanged is called.
     */
    public FriendGiveListAdapter adapter;
    public List<FriendBean> friendList;
    /**
     * Room to share, read from the "roomData" extra; when it is null, sendRoomToFriend shows an
     * error toast instead of sending.
     */
    public RoomModel roomModel;

    @Override
    public void initAdapter() {
        friendList = new ArrayList<>();
        adapter = new FriendGiveListAdapter(mContext, friendList);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(mContext);
        mFriendRecycler.setLayoutManager(mLayoutManager);
        mFriendRecycler.setHasFixedSize(true);
        adapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initListener() {
        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected; the selection is cleared on every successful
                // reload, so after a refresh the user must pick again.
                if (adapter.getSelectPosition() != -1) {
                    // A null bean is skipped silently; otherwise its yunxin accid becomes the
                    // message recipient.
                    FriendBean bean = adapter.getItem(adapter.getSelectPosition());
                    if (bean != null) {
                        sendRoomToFriend(bean.getYunxin_accid());
                    }
                } else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                }
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HFriendToShareActivity.this.finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                Object responseData = null;
                // Only request code 1000 is parsed; any other code leaves the result null.
                switch (requestCode) {
                    case 1000:
                        ApiObjResponse<FriendGroup> loginApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        responseData = loginApiObjResponse;
                        break;

                }
                return responseData;
            }

            @Override
            public void onSuccess(int requestCode, Object data) {
                // Dialog and refresh indicator are closed before the result is checked, so both
                // stop whatever the response contains.
                closeLoadingDialog();
                completeRefresh();
                switch (requestCode) {
                    case 1000:
                        ApiObjResponse<FriendGroup> objResponse = (ApiObjResponse<FriendGroup>) data;
                        if (objResponse != null && objResponse.isSuccessed()) {
                            FriendGroup friendGroup = objResponse.getResult();
                            int online_num = 0;
                            int offline_num = 0;
                            if (friendGroup != null) {
                                // Cleared in place rather than replaced, because the adapter holds
                                // this same list instance.
                                if (null != friendList)
                                    friendList.clear();
                                // With 3 online and 2 offline friends the list becomes a marker
                                // bean of view type 111, the 3 online beans, a marker of type 222
                                // and the 2 offline beans, 7 rows in all; a group that is null or
                                // empty adds neither its marker nor any beans.
                                if(null!=friendGroup.getOnline_user()&&friendGroup.getOnline_user().size()>0){
                                    List<FriendBean> friendOnList=friendGroup.getOnline_user();
                                    online_num=friendOnList.size();
                                    FriendBean bean = new FriendBean();
                                    bean.setmViewType(111);
                                    friendList.add(bean);
                                    friendList.addAll(friendList.size(), friendOnList);
                                }

                                if(null!=friendGroup.getOffline_user()&&friendGroup.getOffline_user().size()>0){
                                    List<FriendBean> friendOffList=friendGroup.getOffline_user();
                                    offline_num=friendOffList.size();
                                    FriendBean offlineBean = new FriendBean();
                                    offlineBean.setmViewType(222);
                                    friendList.add(offlineBean);
                                    friendList.addAll(friendList.size(), friendOffList);
                                }

                                // Selection is reset because the old positions no longer match the
                                // rebuilt rows.
                                adapter.clearSelectPosition();
                                //在线好友数量
                                adapter.setOnLineFriendNum(online_num);
                                //离线好友数量
                                adapter.setOffLineFriendNum(offline_num);
                                adapter.notifyDataSetChanged();

                                // Empty only when both groups were null or empty; then the
                                // placeholder shows and the send button hides.
                                if (friendList.size() > 0) {
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                } else {
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    mGiveFrindToGiftTv.setVisibility(View.GONE);
                                }

                            } else {
                                // A successful response without a result also shows the
                                // placeholder, but leaves the earlier list, selection and counts
                                // as they were.
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mGiveFrindToGiftTv.setVisibility(View.GONE);
                            }
                        } else if (objResponse != null) {
                            // A failed response only shows the server's message; a null response
                            // changes nothing.
                            showToast(objResponse.getMsg());
                        }
                        break;

                }
            }

            @Override
            public void onError(int requestCode, int error, Exception e) {
                // Network or parse failure gets the same cleanup as success, then a generic error
                // toast; the current list stays on screen.
                closeLoadingDialog();
                completeRefresh();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    @Override
    public void initParam() {
        // getSerializable returns null when the key is absent, which leaves roomModel null.
        roomModel = (RoomModel) getIntent().getExtras().getSerializable("roomData");
    }

    @Override
    public void initValue() {
        loadFriendList();
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        // Must follow setContentView so the ids exist in the layout, and precede initRefreshHeader
        // and the setText calls, which use the bound fields.
        ButterKnife.bind(this);
        initRefreshHeader();
        mShareTv.setText(mContext.getStrRes(R.string.zhaojihaoyou_2ffe75b8a8967270cbc8f89dc3cc0387));
        mGiveFrindToGiftTv.setText(getStrRes(R.string.zhaoji));
    }

    /**
     * The null check lets this run even when the frame field is not bound.
     */
    public final void completeRefresh() {
        if (null != store_house_ptr_frame)
            store_house_ptr_frame.refreshComplete();
    }

    public final void initRefreshHeader() {
        // header
        final MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);

        // Resistance 2.7 and a release point at 1.2 times the header height; with setPullToRefresh
        // false the refresh starts on release rather than during the pull, the header stays while
        // loading, and the indicator shows for at least 1500 ms.
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        // Registered as a UI handler so the header animates with the pull state.
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);

        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reload starts 200 ms after the refresh begins; completeRefresh in the network
                // callback ends the indicator.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新请求
                        loadFriendList();
                    }
                }, 200);
            }
        });
    }

    /**
     * 加載好友列表
     */
    public void loadFriendList() {
        // Request code 1000 routes the result to the case 1000 branches of mCallback; wowo_id
        // comes from the logged-in user and status is the fixed string "2".
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", "2");
        startHttp("POST",InterfaceAddress.getUserRelationUrl, params, 1000);
    }

    /**
     * 将房间分享给好友
     */
    public void sendRoomToFriend(String account) {
        if(null!=roomModel){
            CreateRoomAttachment attachment = new CreateRoomAttachment();
            // Attachment carries the room id, icon and name taken from roomModel.
            attachment.setRoomId(roomModel.getRoom_id());
            attachment.setRoomIcon(roomModel.getRoom_icon());
            attachment.setRoomName(roomModel.getRoom_name());
            LogUtil.debug("test_share","mRoomModel.getRoom_id()==="+roomModel.getRoom_id());
            LogUtil.debug("test_share","mRoomModel.getRoom_icon()==="+roomModel.getRoom_icon());
            LogUtil.debug("test_share","mRoomModel.getRoom_name()==="+roomModel.getRoom_name());
            CustomMessageConfig config = new CustomMessageConfig();
            // History is turned off in this message's config.
            config.enableHistory = false;
            // Custom P2P message to the chosen account, with a string resource as its text and the
            // room attachment as its payload.
            final IMMessage message= MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, getString(R.string.msg_create_room_attachment), attachment, config);
            // The false argument sends the message as a new one rather than a resend; on success a
            // toast shows and the activity finishes.
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ToastHelper.showToast(mContext,getStrRes(R.string.zhaojichenggong));
                    mContext.finish();
                }

                @Override
                public void onFailed(int code) {
                    // For failure code 7101 the message is marked sent locally and a notice is
                    // shown. Other failures show an error notice.
                    if(code==7101){
                        message.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        ToastHelper.showToast(mContext, mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                    } else {
                        ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    // Exceptions get the same generic toast as other failures, and the screen
                    // stays open so another friend can be tried.
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                }
            });
        }else {
            // Without a room nothing is sent and the screen stays open.
            ToastHelper.showToast(this,mContext.getStrRes(R.string.fangjianduixiangbucu_ad1495b40a12d199bfdf75534466e1ee));
        }

    }
}
