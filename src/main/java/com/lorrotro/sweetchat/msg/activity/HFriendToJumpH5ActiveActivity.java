/*
 * Lets the user pick one friend from a list and send that friend an invitation to an H5 activity.
 * The page reads the activity's image, texts, link and token from its launch intent. It loads the
 * friend list over HTTP under option 1000 and shows it in online and offline sections under a
 * pull-to-refresh header. Tapping send posts the chosen friend and the link to the server under
 * option 1003, and the link the server returns is packed with the intent's texts into a custom NIM
 * message sent to that friend. The page toasts, finishes and posts a close event only once that
 * message is delivered.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lorrotro.sweetchat.event.CloseShareInviteDialogEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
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
 * 选择好友并发送H5活动邀请
 */

public class HFriendToJumpH5ActiveActivity extends BaseActivity {
    @Bind(R.id.friend_store_house_ptr_frame)
    public PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.iv_back_btn)
    public LinearLayout mBackLayout;
    @Bind(R.id.friend_rv_id)
    public RecyclerView mFriendRecycler;
    @Bind(R.id.give_friend_gift_tv_id)
    public TextView mGiveFrindToGiftTv;
    @Bind(R.id.default_no_data_linear_id)
    public LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.give_tv_title)
    public TextView giveTvTitle;
    @Bind(R.id.title_layout)
    public LinearLayout titleLayout;
    @Bind(R.id.default_no_data_iv_id)
    public ImageView defaultNoDataIvId;
    @Bind(R.id.default_no_data_tv_id)
    public TextView defaultNoDataTvId;

    /**
     * Holds the rows shown by the friend adapter: a header bean (view type 111 for online, 222 for
     * offline) followed by the friends of that section. The same instance is cleared and refilled
     * on each load and is never replaced.
     */
    public List<FriendBean> friendList;
    public FriendGiveListAdapter friendAdapter;
    /**
     * Holds the friend whose row was selected when send was tapped. requestShareInvite and
     * sendJumpMessage both read it, so it must be set before either runs.
     */
    public FriendBean selectedFriend;
    /**
     * These five values and token come from intent extras in initParam and are null when an extra
     * is absent. activeUrl and token go to the server, and the other four go into the message
     * attachment.
     */
    public String activeImg;
    public String activeDes;
    public String activeTitle;
    public String activeBottom;
    public String activeUrl;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdapter() {
        // Needs mFriendRecycler already bound. setHasFixedSize tells the RecyclerView that adapter
        // changes do not alter its own size.
        friendList = new ArrayList<>();
        friendAdapter = new FriendGiveListAdapter(mContext, friendList);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        mFriendRecycler.setLayoutManager(linearLayoutManager);
        mFriendRecycler.setHasFixedSize(true);
        friendAdapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initListener() {
        mGiveFrindToGiftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of -1 from getSelectPosition means no row is chosen. A chosen position
                // whose item comes back null does nothing and shows no message.
                if (friendAdapter.getSelectPosition() != -1) {
                    selectedFriend = friendAdapter.getItem(friendAdapter.getSelectPosition());
                    if (selectedFriend != null) {
                        requestShareInvite();
                    }
                } else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                }
            }
        });
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {


            // Turns the raw JSON into a typed response chosen by option id: 1000 gives a friend
            // group, 1001 a user model and 1003 a plain string result. Any other id yields null.
            @Override
            public Object parseResponse(int optionId, String json) throws IOException {
                switch (optionId) {
                    case 1000:
                        //好友列表
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    case 1001:
                        //获取基本信息
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 1003:
                        //直切分享活动的h5
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(int optionId, Object response) {
                // The loading dialog and refresh header are closed before the switch, for every
                // option id, so neither stays on screen whatever the outcome.
                closeLoadingDialog();
                completeRefresh();
                switch (optionId) {
                    case 1000:
                        final ApiObjResponse<FriendGroup> appObjResponse = (ApiObjResponse<FriendGroup>) response;
                        if (appObjResponse != null && appObjResponse.isSuccessed()) {
                            FriendGroup friendGroup = appObjResponse.getResult();
                            if (friendGroup != null) {
                                if (friendList != null) {
                                    friendList.clear();
                                }
                                // Each non-empty group is preceded by a header bean that carries
                                // only a view type. For example, 2 online and 1 offline friend
                                // give five rows: header 111, online 1, online 2, header 222,
                                // offline 1. addAll at friendList.size() appends at the end.
                                if (friendGroup.getOnline_user() != null && friendGroup.getOnline_user().size() > 0) {
                                    List<FriendBean> onlineuser = friendGroup.getOnline_user();
                                    FriendBean friendBean = new FriendBean();
                                    //添加在线
                                    friendBean.setmViewType(111);
                                    friendList.add(friendBean);
                                    friendList.addAll(friendList.size(), onlineuser);
                                }
                                if (friendGroup.getOffline_user() != null && friendGroup.getOffline_user().size() > 0) {
                                    List<FriendBean> offlineuser = friendGroup.getOffline_user();
                                    //添加离线
                                    FriendBean friendBean = new FriendBean();
                                    friendBean.setmViewType(222);
                                    friendList.add(friendBean);
                                    friendList.addAll(friendList.size(), offlineuser);
                                }
                                // The selection is cleared because its old position may now point
                                // to a different friend or to a header row.
                                friendAdapter.clearSelectPosition();
                                friendAdapter.notifyDataSetChanged();
                                // When both groups are empty or missing the list stays empty, so
                                // the no-data view replaces the send button.
                                if (friendList.size() > 0) {
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    mGiveFrindToGiftTv.setVisibility(View.VISIBLE);
                                } else {
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    mGiveFrindToGiftTv.setVisibility(View.GONE);
                                }
                            } else {
                                //没有好友
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                mGiveFrindToGiftTv.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed reply is reported with the server's message; a null
                            // response shows nothing.
                            if (appObjResponse != null) {
                                showToast(appObjResponse.getMsg());
                            }
                        }
                        break;
                    // User info replies are parsed, but this branch does not use them.
                    case 1001:
                        //获取基本信息
                        break;
                    case 1003:
                        //直切分享活动的h5
                        final ApiStringResponse apiStringResponse = (ApiStringResponse) response;
                        if (apiStringResponse != null && apiStringResponse.isSuccessed()) {
                            //给对方发送跳转H5活动的自定义消息
                            // The toast, finish and close event wait until the send's callback
                            // reports it delivered.
                            sendJumpMessage(apiStringResponse.getResult());
                        } else {
                            // A null response also lands here and is reported as a server
                            // failure.
                            try {
                                if (apiStringResponse != null) {
                                    showToast(apiStringResponse.getMsg());
                                } else {
                                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }

            // Network or parse failures for any option end the same way: the dialog and refresh
            // header close and one generic connection-failure toast appears.
            @Override
            public void onError(int optionId, int responseCode, Exception exceptionMsg) {
                closeLoadingDialog();
                completeRefresh();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }

        };

    }

    @Override
    public void initParam() {
        activeImg = getIntent().getStringExtra("active_img");
        activeDes = getIntent().getStringExtra("active_des");
        activeTitle = getIntent().getStringExtra("active_title");
        activeBottom = getIntent().getStringExtra("active_bottom");
        activeUrl = getIntent().getStringExtra("active_url");
        token = getIntent().getStringExtra("token");
    }

    /**
     * Starts the first list load; in this class, later loads come only from pull-to-refresh.
     */
    @Override
    public void initValue() {
        loadFriendList();
    }

    @Override
    public void initView() {
        // The content view must be set before binding, and binding must happen before the title
        // texts and pull header are set up, since both read the bound fields.
        setContentView(R.layout.msg_friend_give_gift);
        ButterKnife.bind(this);
        giveTvTitle.setText(mContext.getStrRes(R.string.xuanzehaoyou_076d15976fd3beecf842d620114dd9dd));
        mGiveFrindToGiftTv.setText(mContext.getStrRes(R.string.fasong_1535fcfa4cb8e4d467127154977e9788));
        setupPullRefresh();
    }

    /**
     * 分享直切活动邀请
     */
    public void requestShareInvite() {
        // The reply reaches mCallback under option 1003. selectedFriend must be non-null, which
        // the send button's click handler checks before calling this. wowo_id is the current user
        // and to_wowoid is the friend.
        showLoadingDialog(false);
        HashMap<String, Object> maps = getBaseParams();
        maps.put("active_url", activeUrl);
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("to_wowoid", selectedFriend.getWowo_id());
        maps.put("token", token);
        startHttp("POST", InterfaceAddress.SHARE_ACTIVE_H5, maps, 1003);
    }

    /**
     * Guarded so that a reply arriving while the frame field is null does not fail; every HTTP
     * callback calls this.
     */
    public final void completeRefresh() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

    /**
     * Pulling meets a resistance of 2.7. Because pull-to-refresh is off, a refresh starts when the
     * header is pulled to 1.2 times its height and then released. The header stays up while
     * loading for at least 1500 ms, and horizontal drags do not start a pull.
     */
    public final void setupPullRefresh() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        // Registering the header as a UI handler lets it animate from the frame's pull and loading
        // state changes.
        store_house_ptr_frame.addPtrUIHandler(header);
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);
        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload is posted 200 ms after the refresh begins; completeRefresh in the
                // HTTP callbacks then closes the header.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFriendList();
                    }
                }, 200);
            }
        });
    }

    /**
     * Option 1000 routes the reply to the friend-list branch of mCallback; the status value is
     * sent unchanged.
     */
    public void loadFriendList() {
        HashMap<String, Object> maps = getBaseParams();
        maps.put("wowo_id", mUser.getWowo_id());
        maps.put("status", "2");
        startHttp("POST", InterfaceAddress.FRIEND_LIST, maps, 1000);
    }

    /**
     * 发送跳转H5活动的自定义消息
     */
    public void sendJumpMessage(String url) {
        // Combines the intent's texts and image with the server-supplied url, plus the sender and
        // receiver ids, into the custom attachment.
        JumpH5Attachment attachment = new JumpH5Attachment();
        attachment.setActive_bottom(activeBottom);
        attachment.setActive_des(activeDes);
        attachment.setActive_img(activeImg);
        attachment.setActive_title(activeTitle);
        attachment.setActive_url(url);
        attachment.setWowoid(mUser.getWowo_id());
        attachment.setTo_wowoid(selectedFriend.getWowo_id());
        CustomMessageConfig config = new CustomMessageConfig();
        // Switches off history for this custom message through its config.
        config.enableHistory = false;

        // The message goes to the friend's NIM account in a one-to-one session, and the string
        // resource is passed as its content.
        IMMessage message = MessageBuilder.createCustomMessage(selectedFriend.getYunxin_accid(), SessionTypeEnum.P2P, getString(R.string.msg_jump_h5_attachment), attachment, config);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    // Only a delivered message closes the page and posts
                    // CloseShareInviteDialogEvent. After a failure or exception the page stays
                    // open with the same friend list, so the user can try again.
                    @Override
                    public void onSuccess(Void param) {
                        showToast(mContext.getStrRes(R.string.fasongyaoqing_8965f3dc590126544423fccff2ae3874));
                        finish();
                        EventUtil.post(new CloseShareInviteDialogEvent());
                    }

                    @Override
                    public void onFailed(int code) {
                        // 7101 failures still mark the message as sent locally
                        if (code == 7101) {
                            // message is captured from the enclosing method. Its status is set to
                            // success and saved through updateIMMessageStatus, and a toast with
                            // its own string is shown instead of the generic failure one.
                            message.setStatus(MsgStatusEnum.success);
                            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                        } else {
                            // Any other failure code gets the generic connection-failure toast,
                            // the same one onException shows.
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
                    }
                });
    }

}
