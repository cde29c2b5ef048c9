/*
 * Lists the user's friends and lets them pick up to ten, then sends each one a custom chat message
 * that shares the room passed in by the launching intent. A POST request under code 1000 fetches
 * the friends. `onSuccess` rebuilds `friendList` as a section header row for online friends, then
 * those friends, then a header row for offline friends and those friends. A tap on a row's child
 * view toggles the friend in `selectedFriends`. The right-hand title button sends one message per
 * selected friend and counts the replies down in `sharesLeft`. Pull-to-refresh repeats the same
 * request.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveMutiListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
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
import java.util.Iterator;
import java.util.List;

/**
 * 分享
 */
public class HFriendToShareMutiActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_right)
    public TextView tvRight;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;

    @Bind(R.id.friend_rv_id)
    public RecyclerView friendRvId;

    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout friendStoreHousePtrFrame;

    /**
     * 好友列表
     */
    public List<FriendBean> friendList;

    /**
     * 分享选中的用户列表
     */
    public List<FriendBean> selectedFriends = new ArrayList<>();

    /**
     * Shares sent but not yet reported delivered
     */
    public int sharesLeft;

    /**
     * 无数据提示
     */
    @Bind(R.id.default_no_data_iv_id)
    public ImageView defaultNoDataIvId;
    @Bind(R.id.default_no_data_tv_id)
    public TextView defaultNoDataTvId;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout defaultNoDataLinearId;

    /**
     * Built in `initAdapter` around the same `friendList` instance that `onSuccess` later clears
     * and refills, so the adapter only needs `notifyDataSetChanged` rather than new data.
     */
    public FriendGiveMutiListAdapter adapter;

    /**
     * 房间model
     */
    public RoomModel roomModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding here runs before this class calls `setContentView`. `initView` binds again
        // once the layout is set, so the fields hold views from `msg_friend_give_gift`.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry the room under the key "roomData". Without that entry
        // `roomModel` is null, and `sendShareMessage` then sends nothing.
        roomModel = (RoomModel) bundle.getSerializable("roomData");
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        // This binding has to come after `setContentView`, because the lookups search the content
        // view that call just installed.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        /** 初始化刷新头 */
        initRefreshHeader();

        tvTitle.setText(mContext.getStrRes(R.string.friends));
        tvRight.setText(mContext.getStrRes(R.string.share));
    }

    @Override
    public void initValue() {
        // The first load of the list. Later loads come from pull-to-refresh.
        requestFriendList();
    }

    @Override
    public void initAdapter() {
        friendList = new ArrayList<>();
        adapter = new FriendGiveMutiListAdapter(mContext, friendList);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        // The spacing is 8 dp, converted to pixels for the current screen density.
        friendRvId.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        friendRvId.setLayoutManager(linearLayoutManager);
        friendRvId.setHasFixedSize(true);
        // Attaching through the adapter connects it to the RecyclerView, so the adapter does not
        // need to be set on the view separately.
        adapter.bindToRecyclerView(friendRvId);
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Messages are sent asynchronously; the success toast and finish() wait until every
                // send is reported delivered. Null entries are skipped.
                if (selectedFriends.size() > 0) {
                    // The count is reset on every tap. For example, three selected friends set it
                    // to 3, and the third reported delivery brings it to 0.
                    sharesLeft = selectedFriends.size();
                    for(int i = 0; i<selectedFriends.size(); i++) {
                        FriendBean mFriendBean = selectedFriends.get(i);
                        if (mFriendBean != null) {
                            sendShareMessage(mFriendBean.getYunxin_accid());
                        }
                    }
                } else {
                    // Shown only when nothing is selected, so no message goes out.
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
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

    /**
     * 停止刷新
     */
    public final void completeRefresh() {
        // Called from both the success and the error callbacks, so the refresh spinner always
        // closes whether the request worked or not.
        if (friendStoreHousePtrFrame != null) {
            friendStoreHousePtrFrame.refreshComplete();
        }
    }

    /**
     * 初始化刷新头
     */
    public final void initRefreshHeader() {
        // A material-style spinner is used as the pull header. It is registered both as the header
        // view and as a UI handler, so it draws the pull and refresh progress.
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // The padding is in raw pixels, not dp.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(friendStoreHousePtrFrame);
        friendStoreHousePtrFrame.setHeaderView(header);
        friendStoreHousePtrFrame.setResistance(2.7f);
        // With pull-to-refresh off, the refresh starts when the user releases the header after
        // pulling it past 1.2 times its height. It does not start during the pull.
        friendStoreHousePtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        friendStoreHousePtrFrame.setDurationToClose(200);
        friendStoreHousePtrFrame.setDurationToCloseHeader(1000);
        friendStoreHousePtrFrame.setPullToRefresh(false);
        friendStoreHousePtrFrame.setKeepHeaderWhenRefresh(true);
        friendStoreHousePtrFrame.disableWhenHorizontalMove(true);
        friendStoreHousePtrFrame.addPtrUIHandler(header);
        // Keeps the loading state visible for at least 1500 ms, even when the response comes back
        // sooner.
        friendStoreHousePtrFrame.setLoadingMinTime(1500);
        friendStoreHousePtrFrame.setPinContent(true);
        friendStoreHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request starts 200 ms after the refresh begins. Its result ends the refresh
                // through `completeRefresh`.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFriendList();
                    }
                }, 200);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Only code 1000, the friend-list request, is parsed. Any other code gives null.
                switch (requestCode) {
                    case 1000:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                closeLoadingDialog();
                // Runs before any check on the result, so a failed or empty response still stops
                // the spinner.
                completeRefresh();

                if (requestCode == 1000) {
                    ApiObjResponse res = (ApiObjResponse) result;
                    if (res != null && res.isSuccessed()) {
                        FriendGroup info = (FriendGroup) res.getResult();
                        if (info != null) {

                            if (friendList != null) {
                                friendList.clear();
                            }
                            // A reload empties the selection and resets the button label, because
                            // the selected beans belonged to the list that has just been cleared.
                            selectedFriends.clear();
                            tvRight.setText(mContext.getStrRes(R.string.share));

                            int onlinenRoomNum = 0;
                            int offlinenRoomNum = 0;

                            /**
                             * 在线用户
                             */
                            if (info.getOnline_user() != null && info.getOnline_user().size() > 0) {
                                List<FriendBean> selectList = info.getOnline_user();

                                // 记录在线用户数
                                onlinenRoomNum = selectList.size();

                                // A blank bean with view type 111 works as a section header row.
                                // For example, 2 online and 3 offline friends give 7 rows: header,
                                // 2 friends, header 222, 3 friends.
                                FriendBean data = new FriendBean();
                                data.setmViewType(111);
                                friendList.add(data);

                                friendList.addAll(friendList.size(), selectList);
                            }

                            /**
                             * 离线用户
                             */
                            if (info.getOffline_user() != null && info.getOffline_user().size() > 0) {
                                List<FriendBean> selectList = info.getOffline_user();

                                // 记录离线用户数
                                offlinenRoomNum = selectList.size();

                                FriendBean data = new FriendBean();
                                data.setmViewType(222);
                                friendList.add(data);

                                friendList.addAll(friendList.size(), selectList);
                            }

                            // The adapter gets the section sizes separately, because the header
                            // rows are counted in `friendList` as well.
                            adapter.setOnLineFriendNum(onlinenRoomNum);
                            adapter.setOffLineFriendNum(offlinenRoomNum);
                            adapter.notifyDataSetChanged();

                            // The Share button is hidden whenever the list comes back empty, so
                            // nothing can be sent with no friends loaded.
                            if (friendList.size() > 0) {
                                defaultNoDataLinearId.setVisibility(View.GONE);

                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                defaultNoDataLinearId.setVisibility(View.VISIBLE);

                                tvRight.setVisibility(View.GONE);
                            }

                            // The listener is set again on each successful load and replaces the
                            // previous one. `position` indexes `friendList`, header rows included.
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // 切换选中状态
                                    if (friendList.get(position).getIsSelect() == 0) {
                                        // This cap of 10 matches the "/10" shown in the button
                                        // label.
                                        if (selectedFriends.size() >= 10) {
                                            showToast(getStrRes(R.string.zuiduoyicifenxiang10));
                                        } else {
                                            friendList.get(position).setIsSelect(1);
                                            selectedFriends.add(friendList.get(position));
                                        }
                                    } else {
                                        friendList.get(position).setIsSelect(0);
                                        // Removing through the iterator allows deletion while
                                        // looping. Matching is by `wowo_id`, so every selected
                                        // entry with the same ID is dropped, not only the tapped
                                        // bean.
                                        Iterator<FriendBean> iterator = selectedFriends.iterator();
                                        while (iterator.hasNext()) {
                                            FriendBean selectedFriend =  iterator.next();
                                            if (selectedFriend.getWowo_id().equals(friendList.get(position).getWowo_id())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    HFriendToShareMutiActivity.this.adapter.notifyDataSetChanged();

                                    // 更新按钮文字
                                    if (selectedFriends != null && selectedFriends.size() > 0) {
                                        // For example, with three friends selected the label
                                        // becomes the share text followed by "(3/10)".
                                        tvRight.setText(mContext.getStrRes(R.string.share) + "(" + selectedFriends.size() + "/10)");
                                    } else {
                                        tvRight.setText(mContext.getStrRes(R.string.share));
                                    }
                                }
                            });

                        } else {
                            // A success reply with no result body is handled like an empty list.
                            defaultNoDataLinearId.setVisibility(View.VISIBLE);

                            tvRight.setVisibility(View.GONE);
                        }
                    } else if (res != null) {
                        // A reply the server marked as unsuccessful shows the server's own
                        // message. It leaves the current list as it was.
                        showToast(res.getMsg());
                    }
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception e) {
                // Any transport or parse failure closes the dialog and the refresh, then shows a
                // generic connection-failure toast.
                closeLoadingDialog();
                completeRefresh();

                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    /**
     * 获取好友列表
     */
    public void requestFriendList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", "2");
        // Request code 1000 connects this call to the parse and success branches in `mCallback`.
        startHttp("POST", InterfaceAddress.getUserRelationUrl, params, 1000);
    }

    /**
     * 发送分享消息
     * @param revAccid 接收方云信账号
     */
    public void sendShareMessage(String revAccid) {
        if (roomModel != null) {
            // The attachment carries the room's ID, icon, name and info, so the receiver can
            // display the room and identify it.
            CreateRoomAttachment attachment = new CreateRoomAttachment();
            attachment.setRoomId(roomModel.getRoom_id());
            attachment.setRoomIcon(roomModel.getRoom_icon());
            attachment.setRoomName(roomModel.getRoom_name());
            attachment.setRoomInfo(roomModel.getRoom_info());

            LogUtil.logLongTagged("test_share", "mRoomModel.getRoom_id()===" + roomModel.getRoom_id());
            LogUtil.logLongTagged("test_share", "mRoomModel.getRoom_icon()===" + roomModel.getRoom_icon());
            LogUtil.logLongTagged("test_share", "mRoomModel.getRoom_name()===" + roomModel.getRoom_name());

            final CustomMessageConfig config = new CustomMessageConfig();

            /**
             * 设置个性化属性
             */
            config.enableHistory = false;  // 该消息实时消息，不计入历史记录中

            // A one-to-one (P2P) custom message goes to the recipient's Yunxin account. A string
            // resource gives its content text.
            final IMMessage message = MessageBuilder.createCustomMessage(revAccid, SessionTypeEnum.P2P,  getString(R.string.msg_create_room_attachment), attachment, config);

            // This callback is shared by only one message. Success and the 7101 case both lower
            // the shared `sharesLeft`, so the activity closes after the last reported delivery.
            // Other failures and exceptions only show a toast and do not change the count.
            RequestCallback requestCallback = new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // The decrement and the check happen together, so only the callback that
                    // reaches zero shows the success toast and closes the screen.
                    if (--sharesLeft == 0) {
                        showToast(getStrRes(R.string.fasongchenggong));
                        finish();
                    }
                }

                @Override
                public void onFailed(int code) {
                    // Code 7101 counts as sent; other failure codes keep whatever status the SDK
                    // gave the message and show an error notice.
                    if (code == 7101) {
                        // 被对方拉入黑名单时，仍将消息状态置为发送成功
                        message.setStatus(MsgStatusEnum.success);
                        // The success status is saved through the message service. Then
                        // `onSuccess` is called so this send counts toward `sharesLeft`.
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        onSuccess(null);
                    } else {
                        ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    // An exception during the send is reported with the same connection-failure
                    // toast as a failure code.
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                }
            };

            // 发送消息
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(requestCallback);
        }
    }

}
