/*
 * Runs a one-to-one NetEase IM chat screen. It builds a ChatSession from the "nimUserInfo" intent
 * extra, loads history pages through ChatMsgHandler into the messages list that MessageListAdapter
 * renders, and appends live messages from the SDK observers registered in initView. Outgoing text,
 * sticker, image, audio, room and gift messages all pass through sendMessage, which appends to the
 * list before the SDK send so the row appears at once. Server calls go out through startHttp with
 * a numeric request ID, and mCallback's parseResponse and onSuccess switch on that same ID to pick
 * the response type and the handler. Card actions from the adapter store their attachment and
 * message in fields before a request, and the matching response handler reads those fields back;
 * gift animations are decoded into a queue and played one after another on a full-screen SVGA
 * view.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.emoji.GlideUtils;
import com.velvaza.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CreateRoomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChatSendGiftEvent;
import com.lorrotro.sweetchat.event.CloseFaceStartEvent;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.IMReSendEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.PushMainActivityContextEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CheckShowModel;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.MessageListAdapter;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.dialog.HCreateRoomDialog;
import com.lorrotro.sweetchat.msg.dialog.HMsgTipsDialog;
import com.lorrotro.sweetchat.msg.handler.ChatMsgHandler;
import com.lorrotro.sweetchat.msg.handler.MessageAudioControl;
import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.lorrotro.sweetchat.msg.inter.AudioMessagePlayable;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.inter.ChatEventCallBack;
import com.lorrotro.sweetchat.msg.inter.OnItemClickListener;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.inter.SendImageCallBack;
import com.lorrotro.sweetchat.msg.manager.SendImageTask;
import com.lorrotro.sweetchat.msg.module.ApplyFriend;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.msg.module.EventPassFriend;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.activity.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.RecyclerViewAnimUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.ChatInputLayout;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.lorrotro.sweetchat.widget.MsgRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jsoup.helper.StringUtil;

/**
 * Implements the input bar listener, the history loading callback and the adapter's card event
 * callback, so ChatInputLayout, ChatMsgHandler and MessageListAdapter all report back into this
 * one activity.
 */
public class HChatActivity extends BaseActivity implements ChatInputLayout.OnInputLayoutListener, ChatMsgHandler.OnLoadMsgListener, ChatEventCallBack {
    @Bind(R.id.rcv_msg_list)
    public MsgRecyclerView mRecyclerView;
    @Bind(R.id.input_layout)
    public ChatInputLayout mInputLayout;
    @Bind(R.id.msg_chat_add_friend_rel_id)
    public RelativeLayout mAddFriendTipsRel;
    @Bind(R.id.msg_chat_add_friend_btn_id)
    public TextView mAddFriendTv;
    @Bind(R.id.emoji_rv_id)
    public RecyclerView mEmojiRecyclerView;
    @Bind(R.id.emoji_bottom_linear_id)
    public LinearLayout mEmojiBottomLinear;
    @Bind(R.id.emoji_close_bottom_linear_id)
    public TextView mEmojiCloseBottomTv;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.sv_temp)
    public LockableScrollView svTemp;
    @Bind(R.id.sv_bg_temp)
    public LockableScrollView svBgTemp;
    @Bind(R.id.iv_back_btn)
    public RelativeLayout ivBackBtn;
    @Bind(R.id.msg_chat_add_friend_tips_id)
    public TextView msgChatAddFriendTipsId;
    @Bind(R.id.iv_chat_bg)
    public ImageView ivChatBg;
    @Bind(R.id.svga_gift)
    public SVGAImageView svgaGift;
    /**
     * Taken from mRecyclerView in initView and again in initMessageList; every jump to the bottom
     * goes through scrollToPosition(messages.size()).
     */
    public LinearLayoutManager layoutManager;

    /**
     * 会话
     */
    public ChatSession chatSession;
    /**
     * Created in initMessageList around the same messages list object, so changes to messages only
     * show once a notify method on this adapter is called.
     */
    public MessageListAdapter messageAdapter;
    /**
     * Created in initObservers and registered in registerObservers; onDestroy unregisters this
     * same instance, so it must not be replaced after registration.
     */
    public Observer<List<IMMessage>> messagesObserver;
    public Observer<IMMessage> messageStatusObserver;

    /**
     * The list shared with messageAdapter. History pages are inserted at index 0 by
     * onMessagesLoaded, while received and sent messages are appended at the end, and its
     * emptiness decides whether loadMoreMessages builds a fresh anchor.
     */
    public List<IMMessage> messages;
    public MessageAudioControl audioControl;
    public ChatMsgHandler msgHandler;

    /**
     * These attachment and message pairs hold the card a user last acted on. The click callbacks
     * set them before a request, and onFriendOperated, onJoinUnionSuccess, onRelationOperated and
     * markGiftPlayed write the changed attachment back into the stored message; each of those runs
     * inside a try block, so an unset pair ends in a caught exception.
     */
    public IMMessage addFriendMessage;
    public AddFriendAttachment addFriendAttachment;
    public IMMessage unionMessage;
    public UnionAttachment unionAttachment;
    public IMMessage giftMessage;
    public SendGiftAttachment giftAttachment;

    public IMMessage addGxMessage;
    public AddGxAttachment addGxAttachment;

    public RelativeLayout backBtnLayout;
    /**
     * Assigned only by checkIsFriend. When false, images, audio and room creation show the
     * add-friend tip instead, and canSendMessage applies the stranger rules.
     */
    public boolean isFriend;
    /**
     * Read from the "isTask" intent extra in initParam; when true, every call to sendMessage also
     * reports task progress.
     */
    public boolean isTask = false;

    /**
     * Profile of the chat partner, filled by request 2007. It stays null until that response
     * arrives, and canSendMessage refuses to send while it is null.
     */
    public UserModel user = null;

    /**
     * The partner's wowo_id, cached by the first successful request 2002 so later taps in
     * onRetryClick open the page without asking the server again.
     */
    public String wowo_id;

    public SVGAParser svgaParser;
    /**
     * Queue of decoded gift animations waiting for svgaGift: the decode callbacks append to the
     * tail and playNextGift shows and removes the head.
     */
    public List<SVGADrawable> svgaDrawables = new ArrayList<>();

    /**
     * Screen size in pixels, used to size the chat background and the gift view in initView; these
     * stay 0 if setup fails before they are measured.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int statusBarHeight = 0;

    @Override
    public void initParam() {
        try {
            // The extra defaults to false, so a chat opened without it never reports task
            // progress.
            isTask = getIntent().getBooleanExtra("isTask", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView binds again right after setContentView, so the @Bind fields refer to the views
        // of msg_activity_chat.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestID, String jsData) throws IOException {
                // Maps each request ID to the JSON type its body is parsed into; onSuccess later
                // casts the parsed object back to that same type, so a new ID needs a case here
                // and one in onSuccess with matching types.
                return switch (requestID) {
                    case URL_GET_PASS_FRIEND_REQUEST, URL_GET_CANCEL_FRIEND_REQUEST -> JSON.parseObject(jsData, new TypeReference<ApiListResponse>() {
                    });
                    case 2002, 2004, 2006, 3421134, 10000112, 10202220 ->
                            JSON.parseObject(jsData, new TypeReference<ApiStringResponse>() {
                            });
                    case 2003, 2007, 600001, 10000113 ->
                            JSON.parseObject(jsData, new TypeReference<ApiObjResponse<UserModel>>() {
                            });
                    case 700011 ->
                            JSON.parseObject(jsData, new TypeReference<ApiObjResponse<SendGfitModel>>() { });
                    case 899999 -> JSON.parseObject(jsData, new TypeReference<ApiObjResponse<CheckShowModel>>() { });
                    case 10249237 -> JSON.parseObject(jsData, new TypeReference<ApiListResponse<ApplyFriend>>() {
                    });
                    // Any other ID, such as 191919 from reportTaskProgress, parses to null, and
                    // onSuccess has no case for it either.
                    default -> null;
                };
            }

            @Override
            public void onSuccess(int requestID, Object jsonObject) {
                // Dispatches on the same request ID that was passed to startHttp. Most branches
                // ignore a null response; 2006, 600001 and 700011 show a fallback toast instead.
                switch (requestID) {
                    case 2006: {//关系申请
                        // Response to the relation request that onAddGxClick sends for state 2;
                        // success continues into onRelationOperated(2), which sends the acceptance
                        // text and updates the stored card.
                        ResponseMessage msg = (ApiStringResponse) jsonObject;
                        if (msg != null && msg.isSuccessed()) {
                            HChatActivity.this.onRelationOperated(2);
                            HChatActivity.this.jointPoint("hl_between_ok");
                        } else if (msg != null) {
                            HChatActivity.this.showToast(msg.getMsg());
                        } else {
                            HChatActivity.this.showToast(mContext.getStrRes(R.string.fuwuduanfanhuiweikon_d73e61c2c2022be1a6ecfe057376c8b9));
                        }
                        break;
                    }
                    case 2007: {//聊天对象信息
                        ApiObjResponse response = (ApiObjResponse) jsonObject;
                        // Fills the user field, which gates canSendMessage and onGiftClick;
                        // requestChatUserInfo is called only from initSession, so a failed call
                        // leaves user null and sending blocked for this screen.
                        if (response != null && response.isSuccessed()) {
                            user = (UserModel) response.getResult();
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    }
                    case URL_GET_PASS_FRIEND_REQUEST://同意好友申请
                    case URL_GET_CANCEL_FRIEND_REQUEST: {//拒绝好友申请
                        // Both friend-request outcomes share this branch; onFriendOperated
                        // receives the request ID itself and uses it to tell accept from reject.
                        ResponseMessage msg = (ApiListResponse) jsonObject;
                        if (msg != null && msg.isSuccessed()) {
                            HChatActivity.this.onFriendOperated(requestID);
                        } else if (msg != null) {
                            HChatActivity.this.showToast(msg.getMsg());
                        }
                        break;
                    }
                    case 2002: {//聊天对象的wowo_id
                        ApiStringResponse response = (ApiStringResponse) jsonObject;
                        // The wowo_id is cached and the partner's page opens right away, so
                        // onRetryClick needs this round trip only once.
                        if (response != null && response.isSuccessed()) {
                            wowo_id = response.getResult();
                            openUserPage(wowo_id);
                        }
                        break;
                    }
                    case 2003: {//使用装扮
                        HChatActivity.this.closeLoadingDialog();
                        ApiObjResponse response = (ApiObjResponse) jsonObject;
                        if (response != null && response.isSuccessed()) {
                            UserModel userModel = (UserModel) response.getResult();
                            // The server copy of the signed-in user replaces the local one, but
                            // online state, identity and mic identity are copied from the current
                            // local user before the swap, so those three fields keep their local
                            // values.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {
                                mUser = getSafeUser();
                                userModel.setIs_online(mUser.getIs_online());
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                mUser = userModel;
                                setUser(mUser);
                                try {
                                    String badge_ids;
                                    // The qp_model object of the updated user is serialized to
                                    // JSON and written to the IM profile's EXTEND field, with ""
                                    // sent when serialization gives an empty string; when
                                    // UserUpdateHelper reports onClickOK the message list is
                                    // redrawn.
                                    if (!StringUtils.isEmpty(BaseJson.toJson(mContext.getSafeUser().getQp_model()))) {
                                        badge_ids = BaseJson.toJson(mContext.getSafeUser().getQp_model());
                                    } else {
                                        badge_ids = "";
                                    }
                                    LogUtil.log("test_im_qp", "qp_model_josn====" + badge_ids);
                                    UserUpdateHelper.update(UserInfoFieldEnum.EXTEND, badge_ids, new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            HChatActivity.this.messageAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onClickCancel() {
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast(mContext.getStrRes(R.string.zhuangbanchenggong_39ad90b776ee2b769112b717302b3cf6));
                                EventUtil.post(new UserDressEvent());
                                // When the user has props_id set, a JsCallBackEvent is posted
                                // whose data is a JsModel of type "8" carrying those prop IDs as
                                // JSON.
                                if (!StringUtils.isEmpty(mContext.getSafeUser().getProps_id())) {
                                    JsModel model = new JsModel();
                                    model.setType("8");
                                    model.setProp_ids(mContext.getSafeUser().getProps_id());
                                    String jsonStr = BaseJson.toJson(model);
                                    JsCallBackEvent callBackEvent = new JsCallBackEvent();
                                    callBackEvent.setData(jsonStr);
                                    EventUtil.post(callBackEvent);
                                }
                            }
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    }
                    case 2004: {//加入公会
                        ResponseMessage msg = (ApiStringResponse) jsonObject;
                        if (msg != null && msg.isSuccessed()) {
                            HChatActivity.this.onJoinUnionSuccess();
                        } else if (msg != null) {
                            HChatActivity.this.showToast(msg.getMsg());
                        }
                        break;
                    }
                    // Follows faceSuccess. On success it keeps the local identity, mic identity
                    // and online values, stores the user, then repeats the union join using the
                    // union ID of the stored unionAttachment, so it depends on onUnionClick having
                    // stored one.
                    case 600001: {//人脸认证后刷新用户信息
                        try {
                            ApiObjResponse response = (ApiObjResponse) jsonObject;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    UserModel userModel = (UserModel) response.getResult();
                                    mUser = getSafeUser();
                                    if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                        try {
                                            userModel.setIdentity(mUser.getIdentity());
                                            userModel.setMic_identity(mUser.getMic_identity());
                                            userModel.setIs_online(mUser.getIs_online());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mUser = userModel;
                                        setUser(mUser);
                                        HashMap<String, String> params = HChatActivity.this.getBaseParams();
                                        params.put("wowo_id", unionAttachment.getUnionId());
                                        params.put("to_wowo_id", getSafeUser().getWowo_id());
                                        HChatActivity.this.startHttp("POST", InterfaceAddress.joinSocUrl, params, 2004);
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 700011: {//送盲盒
                        try {
                            mContext.closeLoadingDialog();
                            ApiObjResponse response = (ApiObjResponse) jsonObject;
                            if (jsonObject != null && response.isSuccessed()) {
                                UserModel userModel = mContext.getSafeUser();
                                // Diamond and coin balances from the result's user replace the
                                // local ones before any message is built, so the balance updates
                                // even when the gift details below are missing.
                                userModel.setDiamond_num(((SendGfitModel) response.getResult()).getUser().getDiamond_num());
                                userModel.setCoin_num(((SendGfitModel) response.getResult()).getUser().getCoin_num());
                                mContext.setUser(userModel);
                                if (response.getResult() != null && ((SendGfitModel) response.getResult()).getSend_all() != null) {
                                    SendGiftModelAll send_all = ((SendGfitModel) response.getResult()).getSend_all();
                                    if (send_all != null) {
                                        String m_wowoid = send_all.getM_wowoid();
                                        List<SendGiftToUserModel> sendGiftToUserModels = send_all.getSendGiftToUserModels();
                                        // Only the first recipient gets a gift message and an
                                        // animation; these steps repeat those of
                                        // chatSendGiftEvent.
                                        if (sendGiftToUserModels != null && sendGiftToUserModels.size() > 0) {
                                            SendGiftToUserModel sendGiftToUserModel = sendGiftToUserModels.get(0);
                                            if (sendGiftToUserModel != null) {
                                                String to_wowoid = sendGiftToUserModel.getTo_wowoid();
                                                GiftModel giftModel = sendGiftToUserModel.getGiftModel();
                                                if (giftModel != null) {
                                                    String gift_img = giftModel.getGift_img();
                                                    String gif_id = giftModel.getGif_id();
                                                    // The label is the gift name, "*" and the quantity;
                                                    // a name "Rose" with quantity 3 gives "Rose*3".
                                                    String finalGift = giftModel.getGift_name() + "*" + giftModel.getQuantity();
                                                    IMMessage message = msgHandler.createGiftMessage(m_wowoid, to_wowoid, gift_img, finalGift, gif_id);
                                                    sendMessage(message);
                                                    // The animation is looked up by gif_id through
                                                    // playGiftSvga, which appends ".svga" when the value
                                                    // does not start with "http".
                                                    playGiftSvga(gif_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (response != null) {
                                    showToast(response.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 899999: {
                        mContext.closeLoadingDialog();
                        ApiObjResponse response = (ApiObjResponse) jsonObject;
                        // Needs both a result and the input layout; the returned show value goes
                        // straight to setGiftShow. Failures of this request, including network
                        // errors in onError, stay silent.
                        if (response != null && response.isSuccessed() && response.getResult() != null
                                && HChatActivity.this.mInputLayout != null) {
                            String show = ((CheckShowModel) response.getResult()).getShow();
                            HChatActivity.this.mInputLayout.setGiftShow(show);
                        }
                        break;
                    }
                    case 3421134: {//上传聊天背景
                        HChatActivity.this.closeLoadingDialog();
                        ApiStringResponse response = (ApiStringResponse) jsonObject;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // An empty result URL leaves the background and the stored user
                                // untouched; otherwise the image loads into ivChatBg and
                                // chat_bg_url is saved on the user, which initView reads on the
                                // next open.
                                if (!TextUtils.isEmpty(response.getResult())) {
                                    GlideUtils.loadImage(mContext, response.getResult(), HChatActivity.this.ivChatBg);
                                    mContext.getSafeUser().setChat_bg_url(response.getResult());
                                    mContext.setUser(mContext.getSafeUser());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    }
                    case 10202220: {
                        ApiStringResponse response = (ApiStringResponse) jsonObject;
                        if (response != null && response.isSuccessed()) {
                            // On success the result string is sent as a text message through
                            // sendMessage. On failure the server's message is shown and also sent
                            // through sendFilterMessage, which flags it with "filter_msg" and
                            // removes it from local history.
                            sendMessage(msgHandler.createTextMessage(response.getResult()));
                        } else if (response != null) {
                            showToast(response.getMsg());
                            sendFilterMessage(response.getMsg());
                        }
                        break;
                    }
                    case 10249237: {//好友申请列表
                        ApiListResponse response = (ApiListResponse) jsonObject;
                        if (response != null && response.isSuccessed()) {
                            List<ApplyFriend> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // Counts entries whose status is "1" and stores the count under
                                // ADD_FRIEND_MSG_NUM; statuses "1", "2", "1" give 2 and post
                                // EventRedPoint(2), while a count of 0 or an empty list posts
                                // EventRedPoint(4).
                                int msgNum = 0;
                                for (int i = 0; i < result.size(); i++) {
                                    if (result.get(i).getStatus().equals("1")) {
                                        msgNum++;
                                    }
                                }
                                SharedPreferencesUtils.put(mContext, "ADD_FRIEND_MSG_NUM", msgNum);
                                if (msgNum > 0) {
                                    EventUtil.post(new EventRedPoint(2));
                                } else {
                                    EventUtil.post(new EventRedPoint(4));
                                }
                            } else {
                                SharedPreferencesUtils.put(mContext, "ADD_FRIEND_MSG_NUM", 0);
                                EventUtil.post(new EventRedPoint(4));
                            }
                            LogUtil.log("test_msg", "当前未操作的消息数===" + SharedPreferencesUtils.get(mContext, "ADD_FRIEND_MSG_NUM", 0));
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onError(int requestID, int errorCode, Exception exception) {
                HChatActivity.this.closeLoadingDialog();
                // Request 899999 is the gift button check from requestChatGiftShow, so its failure
                // shows no toast; every other failure shows the network error text.
                if (requestID != 899999) {
                    HChatActivity.this.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                }
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_chat);
        ButterKnife.bind(this);
        // Registers this activity for the @Subscribe handlers below; onDestroy unregisters it.
        EventUtil.register(this);
        try {
            //初始化沉浸式
            initImmersionBar();
            // ChatInputLayout reports sends, clicks and panel changes back through the
            // OnInputLayoutListener methods of this class.
            mInputLayout.setLayoutListener(this);
            mInputLayout.init(this, mRecyclerView);
            // RecyclerView不需要动画
            RecyclerViewAnimUtil.closeDefaultAnimator(mRecyclerView);
            layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // 语音播放管理类
            audioControl = MessageAudioControl.getInstance(this);
            messages = new ArrayList<>();
            // Looks up the platform's status_bar_height dimension; if it is missing, getIdentifier
            // returns 0 and statusBarHeight stays 0.
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
            }
            Point point = new Point();
            // From API 17 getRealSize gives the full display size; older versions use the
            // deprecated width and height and subtract the status bar from the height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mContext.getWindowManager().getDefaultDisplay().getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }else {
                Display display = mContext.getWindow().getWindowManager().getDefaultDisplay();
                screenWidth = display.getWidth();
                screenHeight = display.getHeight() - statusBarHeight;
            }
            //设置聊天背景的宽高
            RelativeLayout.LayoutParams chatBgSetting = (RelativeLayout.LayoutParams)ivChatBg.getLayoutParams();
            // The background gets the screen height minus 45 dp and 48 dp; at density 3 that is
            // 2400 − 135 − 144 = 2121 px on a 2400 px tall screen.
            chatBgSetting.height = screenHeight - SizeUtils.dp2px(45) - SizeUtils.dp2px(48);
            chatBgSetting.width = screenWidth;
            ivChatBg.setLayoutParams(chatBgSetting);

            //设置svga全屏播放
            RelativeLayout.LayoutParams svgaGiftSetting = (RelativeLayout.LayoutParams)svgaGift.getLayoutParams();
            svgaGiftSetting.height = screenHeight;
            svgaGiftSetting.width = screenWidth;
            svgaGift.setLayoutParams(svgaGiftSetting);

            svBgTemp.setScrollingEnabled(false);
            svTemp.setScrollingEnabled(false);
            //设置聊天背景图片
            if (mContext.getSafeUser() != null && !StringUtils.isEmpty(mContext.getSafeUser().getChat_bg_url())) {
                GlideUtils.loadImage(mContext, mContext.getSafeUser().getChat_bg_url(), ivChatBg);
            } else {
                ivChatBg.setImageResource(R.drawable.touming);
            }

            // Order matters: initSession creates chatSession and msgHandler, refreshAddFriendTips
            // sets isFriend through checkIsFriend, initMessageList hands both to the adapter, and
            // loadMoreMessages needs msgHandler and the adapter for onMessagesLoaded.
            // initObservers must run before registerObservers, which passes the observers it
            // created to the SDK.
            initSession();
            refreshAddFriendTips();
            initObservers();
            registerObservers();//注册信息观察者
            initTitle();
            initMessageList();
            loadMoreMessages();
            requestChatGiftShow();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Built in its own try block so a failure here does not undo the setup above;
            // playGiftSvga and playGiftMessageSvga both decode through it.
            svgaParser = new SVGAParser(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //聊天礼物展示请求
    public final void requestChatGiftShow() {
        // Asks the server whether to show the gift button; the user ID is added only when
        // getUser_2 returns a user, and the answer arrives as request 899999.
        HashMap<String, String> param = this.getBaseParams();
        UserModel userModel = getUser_2();
        if (userModel != null) {
            param.put("user_id", userModel.getUser_id());
        }
        param.put("type", "chatGift");
        this.startHttp("POST", InterfaceAddress.getShowBtnUrl, param, 899999);
    }

    /**
     * 初始化消息列表
     */
    public final void initMessageList() {
        // Reassigns layoutManager and messages, replacing the list made in initView, so the
        // adapter and this class share the new list from here on.
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        messages = new ArrayList<>();
        messageAdapter = new MessageListAdapter(this, messages, chatSession, this, isFriend);
        // 点击事件
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, IMMessage message, String bigType) {
                // Image taps open HShowImageActivity with the message; audio taps choose between
                // the voice-package player and the normal player by the "bottle_voice" extension
                // value; other types are ignored.
                switch (message.getMsgType()) {
                    case image:
                        openActivity(HShowImageActivity.class, message);
                        break;
                    case audio:
                        //判断是否是语音包语音
                        String isYuYinBao = getSpecialMsgType(message);
                        if ("1".equals(isYuYinBao)) {
                            playVoicePackage(holder, message);// 语音包播放
                        } else {
                            playAudio(holder, message, bigType);// 语音播放
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(messageAdapter);
        // Pulling for more history calls loadMoreMessages, which anchors on the oldest loaded
        // message.
        mRecyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void onLoadMore() {
                loadMoreMessages();
            }
        });
    }



    //注册信息观察者
    public final void registerObservers() {
        // 注册接收消息的观察者
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messagesObserver, true);
        // 注册消息状态变化通知
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
    }

    /**
     * 设置标题
     */
    public final void initTitle() {
        // The title is set only when both the session and its chat info exist, so a failed
        // initSession leaves the title untouched.
        if (chatSession != null && chatSession.getChatInfo() != null) {
            String name = chatSession.getChatInfo().getName();
            setTitleBar(name, true, true);
        }
    }

    public boolean checkIsFriend() {
        if (chatSession != null) {
            // Asks the SDK's friend service about the partner's account and stores the answer in
            // isFriend as a side effect, which refreshAddFriendTips and PassFriendEvent rely on.
            isFriend = NIMClient.getService(FriendService.class).isMyFriend(chatSession.getChatAccount());
            return isFriend;
        } else {
            LogUtil.log("test_msg", "ca_isMyFriend but mcs=null============false");
            return false;
        }
    }

    /**
     * 加载历史聊天记录
     */
    public final void loadMoreMessages() {
        try {
            // With no messages yet, an empty message stamped with the current time serves as the
            // anchor, so the first query returns the newest history; nothing is queried while
            // chatSession is null.
            if (messages.isEmpty()) {
                if (chatSession != null) {
                    IMMessage anchor = MessageBuilder.createEmptyMessage(chatSession.getChatAccount(),
                            chatSession.getSessionType(),
                            System.currentTimeMillis());
                    msgHandler.queryMessages(anchor, this);
                }
            } else {
                IMMessage message = messages.get(0);
                // If the oldest entry has an empty UUID, the second message is used as the anchor
                // instead; a one-item list in that state throws, and the catch below swallows it.
                IMMessage anchor = TextUtils.isEmpty(message.getUuid()) ? messages.get(1) : message;
                msgHandler.queryMessages(anchor, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送好友申请消息后删除本地记录
     */
    public void notifyFriendApplied() {
        IMMessage message = msgHandler.createAddFriendMessage();
        // The second argument false sends it as a new message rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    public void initImmersionBar() {
        try {
            // Fits the layout to system windows and colours the status bar with mine_shop_bg;
            // failures are only logged.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.mine_shop_bg)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showAddFriendTips() {
        // Shown when a non-friend tries a friends-only action: audio, photo, album or room
        // creation.
        HMsgTipsDialog dialog = new HMsgTipsDialog(mContext, getStrRes(R.string.tianjiahaoyoucaineng));
        dialog.show();
    }

    public void markGiftPlayed() {
        try {
            // Sets the gift attachment's play flag to "2" and saves it into the stored gift
            // message; called only from the decode callbacks of playGiftMessageSvga, so the card
            // changes once its animation has been decoded.
            giftAttachment.setGifPlay("2");
            giftMessage.setAttachment(giftAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(giftMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onJoinUnionSuccess() {
        try {
            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jiarugonghuichenggon));
            // Marks the stored union card with state "1" and saves it; onUnionClick uses "2" for
            // the other choice.
            unionAttachment.setUnionState("1");
            unionMessage.setAttachment(unionAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(unionMessage);
            messageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(mContext, getStrRes(R.string.gengxincuowu));
        }
    }

    /**
     * 初始化触摸、软键盘布局监听和消息观察者
     */
    public final void initObservers() {
        // An ACTION_DOWN on the list hides the input panel through ChatTouchListener.
        mRecyclerView.setOnTouchListener(new ChatTouchListener());
        //软键盘弹出时滚动到底部
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Nothing here assigns statu, so it stays 0 and the check below passes whenever the
            // visible frame's bottom differs from the decor height.
            public int statu = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //可见的
                int vis = rect.bottom;
                //整体高度
                int height = decorView.getHeight();
                if (statu != (height - vis)) {
                    // The list jumps to the bottom when the visible part is at most 80 % of the
                    // window; with height 2000 a visible bottom of 1200 gives 0.6 and scrolls,
                    // while 1900 gives 0.95 and does not.
                    double zb = (double) vis / height;
                    if (!(zb > 0.8)) {
                        layoutManager.scrollToPosition(messages.size());
                    }
                }
            }
        });
        messagesObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                int cnt = 0;
                try {
                    for (IMMessage msg : imMessages) {
                        // Only P2P messages from this chat's account are added; messages for other
                        // sessions in the same batch are skipped.
                        if (chatSession != null && msg.getSessionType() == SessionTypeEnum.P2P
                                && msg.getSessionId().equals(chatSession.getChatAccount())) {
                            // A received attachment other than an add-friend request resets the
                            // stranger send counter through resetStrangerMsgCount, which acts only
                            // while not friends.
                            if (msg.getAttachment() != null) {
                                if (!(msg.getAttachment() instanceof AddFriendAttachment)) {
                                    resetStrangerMsgCount();
                                }
                            } else if (msg.getMsgType() == MsgTypeEnum.text && msg.getRemoteExtension() != null
                                    && "1".equals(msg.getRemoteExtension().get("accept"))) {
                                //收到同意好友消息时刷新添加好友提醒view
                                EventBus.getDefault().post(new EventRefreshFriendList());
                                refreshAddFriendTips();
                            }
                            // Every matching message is appended, including add-friend and
                            // acceptance messages, and the adapter is refreshed once per batch
                            // rather than once per message.
                            messages.add(msg);
                            cnt++;
                        }
                    }
                    if (cnt > 0) {
                        messageAdapter.notifyDataSetChanged();
                        layoutManager.scrollToPosition(messages.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        messageStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                LogUtil.log("test_gx", "oooooooo");
                // Searches from the newest end for the message with the same UUID, copies its send
                // and attachment status, and stops at the first match; entries with an empty UUID
                // are never matched.
                for (int index = messages.size() - 1; index >= 0; index--) {
                    if (!TextUtils.isEmpty(messages.get(index).getUuid())
                            && messages.get(index).getUuid().equals(message.getUuid())) {
                        messages.get(index).setStatus(message.getStatus());
                        messages.get(index).setAttachStatus(message.getAttachStatus());
                        // The adapter is notified at index + 1, the same one-past offset
                        // sendMessage uses when it notifies messages.size() right after an append.
                        messageAdapter.notifyItemChanged(index + 1);
                        break;
                    }
                }
            }
        };
    }

    /**
     * 根据是否是联系人显示添加好友提醒
     */
    public final void refreshAddFriendTips() {
        // Calls checkIsFriend, so besides toggling the banner it also refreshes the isFriend field
        // that later actions read.
        if (!checkIsFriend()) {
            mAddFriendTipsRel.setVisibility(View.VISIBLE);
        } else {
            mAddFriendTipsRel.setVisibility(View.GONE);
        }
    }

    public final void showEmojiTips() {
    }

    @Override
    public void onSendText(String emoji) {
        // canSendMessage may show a dialog or toast and return false; when it returns true it has
        // also counted this send toward the stranger limit.
        if (!canSendMessage()) return;
        IMMessage message = msgHandler.createTextMessage(emoji);
        sendMessage(message);
        jointPoint("home_msg_friend_huifuMsg_click_bq_send");
    }

    @Override
    public void onTeamClick(String roomId) {
        // Only the room ID is filled in; the model goes out as JSON in a ReadyJoinRoomEvent with
        // this activity as context.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(roomId);
        EventUtil.post(new ReadyJoinRoomEvent(this, BaseJson.toJson(roomModel)));
    }

    @Override
    public void onAccountClick(String title) {
        Intent intent = new Intent(mContext, HToWebActivity.class);
        // The clicked value is passed as the "url" extra for HToWebActivity, with need_title
        // false.
        intent.putExtra("url", title);
        intent.putExtra("need_title", false);
        launchActivity(intent);
    }

    @Override
    public void onMessagesLoaded(List<IMMessage> data, IMMessage anchor) {
        boolean isFirstLoad = false;
        try {
            // loadingComplete runs first so the pull-to-load indicator stops even when the page is
            // empty or a later step throws.
            mRecyclerView.loadingComplete();
            // Taken before the new page is inserted, so only the first page scrolls the list to
            // the bottom; later pages are prepended without an explicit scroll.
            isFirstLoad = messages.isEmpty();
            if (!data.isEmpty()) {
                List<IMMessage> messageList = messages;
                // Time tags are added to the page before it is prepended, using the anchor the
                // query was made with.
                msgHandler.addTimeTags(data, anchor);
                messageList.addAll(0, data);
                messageAdapter.notifyDataSetChanged();
            }
            if (messages.size() <= 0) {
                int count = (int) SharedPreferencesUtils.get(mContext, withChatAccount("emoji"), 0);
                if (count == 0) {
                    showEmojiTips();
                }
            }
            if (isFirstLoad) {
                layoutManager.scrollToPosition(messages.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLinkClick(String propId, String gifId, String typeName) {
        // The loading dialog is closed by the 2003 branch of onSuccess or by onError.
        showLoadingDialog(false);
        HashMap<String, String> param = this.getBaseParams();
        LogUtil.log("test_gift", "传递的ID===" + propId + "----" + typeName + "  gifId===" + gifId);
        param.put("user_id", mUser.getUser_id());
        try {
            // typeName picks the parameter key: "座驾", "头像框", "气泡" and "浮屏" send propId and gifId
            // joined by "###", so 12 and 34 give "12###34", while "房间背景", "道具" and "名片" send
            // propId alone. An unknown label adds no item key, and a null typeName throws in the
            // switch and falls back to headwear_ids.
            switch (typeName) {
                case "座驾":
                    param.put("car_ids", propId + "###" + gifId);
                    break;
                case "头像框":
                    param.put("headwear_ids", propId + "###" + gifId);
                    break;
                case "气泡":
                    param.put("bubble_ids", propId + "###" + gifId);
                    break;
                case "浮屏":
                    param.put("zyp_ids", propId + "###" + gifId);
                    break;
                case "房间背景":
                    param.put("used_room_background", propId + "");
                    break;
                case "道具":
                    param.put("props_id", propId + "");
                    break;
                case "名片":
                    param.put("business_card_id", propId + "");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            param.put("headwear_ids", propId + "###" + gifId);
        }
        // Every label, known or not, posts to saveInfoUrl as request 2003, whose handler swaps in
        // the returned user.
        this.startHttp("POST", InterfaceAddress.saveInfoUrl, param, 2003);
    }

    @Override
    public void onBlankClick() {
        Intent intent = new Intent(mContext, HStoreMyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onStickerSelected(StickerBean stickerBean) {
        sendSticker(stickerBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PushMainActivityContextEvent(PushMainActivityContextEvent event) {
        // Opens the room dialog on the activity carried by the event and stores it in that
        // activity's chatRoomDialog field.
        event.getMainActivity().chatRoomDialog = new HChatRoomDialog(event.getMainActivity(), BaseJson.toJson(event.getRoomModel()));
        event.getMainActivity().chatRoomDialog.show();
    }

    @Override
    public void onDestroy() {
        try {
            // Tear-down mirrors initView: the list is cleared, the event bus and both SDK
            // observers are unregistered with the same instances, and the gift view is stopped and
            // dropped. A failure part-way skips the rest, but super.onDestroy still runs.
            clearMessages();
            EventUtil.unregister(this);
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messagesObserver, false);
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
            messageAdapter.CleanBitmapCache();
            svgaGift.stopAnimation(true);
            svgaGift.clearAnimation();
            svgaGift.destroyDrawingCache();
            svgaGift = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which sets this chat's account as the SDK's current P2P session;
        // here it is reset to none.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        try {
            // Request 24577 serves both the album from onAlbumClick and the background picker from
            // onChangeBackgroundClick; RESULT_OK takes the chat image path, while a result code of
            // 888 with data takes the background upload path.
            if (requestCode == 24577) {//相册图片回调
                if (resultCode == Activity.RESULT_OK) {
                    if (result == null) {
                        return;
                    } else {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) result.getSerializableExtra("extra_result_items");
                        if (images == null) {
                            ToastHelper.showToastRes(this, R.string.msg_picker_image_error);
                            return;
                        } else {
                            // Each picked image, up to five from openImageGrid, is prepared by its
                            // own SendImageTask and sent as a separate image message when ready.
                            for (GLImage imageItem : images) {
                                new SendImageTask(mContext, false, imageItem, new SendImageCallBack() {
                                    @Override
                                    public void onImageReady(File imageFile, boolean record) {
                                        IMMessage message = msgHandler.createImageMessage(imageFile);
                                        sendMessage(message);
                                    }
                                }).execute();
                            }
                        }
                    }
                } else {
                    //上传聊天背景
                    if (resultCode == 888 && result != null) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) result.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        // Only the first returned image is used as the background.
                        GLImage crop = images.get(0);
                        new SendImageTask(mContext, false, crop, new SendImageCallBack() {
                            @Override
                            public void onImageReady(File imageFile, boolean record) {
                                try {
                                    // The upload is posted with runOnUiThread, so it runs on the
                                    // main thread whichever thread calls onImageReady.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                uploadChatBackground(imageFile.getPath());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).execute();
                    }
                }
            } else if (requestCode == 24578) {//拍照图片回调
                // Request 24578 comes from onTakePhotoClick; only the first returned image is
                // sent, and a missing intent or empty list ends silently.
                if (resultCode == Activity.RESULT_OK) {
                    if (result != null) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) result.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        } else {
                            GLImage imageItem = images.get(0);
                            if (imageItem != null) {
                                LogUtil.print("START_CAMERA--" + imageItem.getPath());
                                new SendImageTask(mContext, false, imageItem, new SendImageCallBack() {
                                    @Override
                                    public void onImageReady(File imageFile, boolean record) {
                                        IMMessage message = msgHandler.createImageMessage(imageFile);
                                        sendMessage(message);
                                    }
                                }).execute();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    // A camera result with code 888 also goes to the background upload, the same
                    // as the album branch above.
                    if (resultCode == 888 && result != null) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) result.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        GLImage crop = images.get(0);
                        new SendImageTask(mContext, false, crop, new SendImageCallBack() {
                            @Override
                            public void onImageReady(File imageFile, boolean record) {
                                try {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                uploadChatBackground(imageFile.getPath());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).execute();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnionClick(final UnionAttachment attachment, IMMessage message, final String user_wowoid, final int state) {
        // The card and message are stored first so onJoinUnionSuccess, and the 600001 branch after
        // face verification, can reach them.
        unionAttachment = attachment;
        unionMessage = message;
        // State 1 asks the server to join as request 2004, with the card's user wowo_id as wowo_id
        // and the signed-in user as to_wowo_id; any other state marks the card "2" locally and
        // saves it without a request.
        if (state == 1) {//加入公会
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", user_wowoid);
            params.put("to_wowo_id", getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.joinSocUrl, params, 2004);
        } else {
            attachment.setUnionState("2");
            unionMessage.setAttachment(unionAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(unionMessage);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddFriendClick(AddFriendAttachment attachment, IMMessage message, final String user_wowoid, final int state) {
        addFriendAttachment = attachment;
        addFriendMessage = message;

        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("to_wowo_id", user_wowoid);
        // The state is sent as the status parameter; state 2 uses the pass request ID and any
        // other state the cancel ID, so onFriendOperated can tell them apart.
        params.put("status", state + "");

        if (state == 2) {
            startHttp("POST", InterfaceAddress.setUserRelationUrl, params, URL_GET_PASS_FRIEND_REQUEST);
            goPoint("home_msg_friend_passFriend");
        } else {
            startHttp("POST", InterfaceAddress.setUserRelationUrl, params, URL_GET_CANCEL_FRIEND_REQUEST);
            goPoint("home_msg_friend_noFriend");
        }
    }

    @Override
    public void onAddGxClick(AddGxAttachment attachment, IMMessage message, final String to_wowo_id, final int state) {
        // The stored card supplies both wowo IDs and both tags for the request. State 2 needs the
        // server, request 2006, before onRelationOperated runs; other states go to
        // onRelationOperated directly, where only state 3 sends a reply.
        addGxAttachment = attachment;
        addGxMessage = message;
        LogUtil.log("eee", "state===" + state);
        if (state == 2) {
            HashMap<String, String> params = getBaseParams();
            params.put("left_wowo_id", addGxAttachment.getM_user_wowoid());
            params.put("right_wowo_id", addGxAttachment.getTo_user_wowoid());
            params.put("left_tag", addGxAttachment.getLeft_tag() + "");
            params.put("right_tag", addGxAttachment.getRight_tag() + "");
            LogUtil.log("test_gx", "left_wowo_id=" + addGxAttachment.getM_user_wowoid());
            LogUtil.log("test_gx", "right_wowo_id=" + addGxAttachment.getTo_user_wowoid());
            LogUtil.log("test_gx", "left_tag=" + addGxAttachment.getLeft_tag());
            LogUtil.log("test_gx", "right_tag=" + addGxAttachment.getRight_tag());
            startHttp("POST", InterfaceAddress.buyRelationUrl, params, 2006);
        } else {
            onRelationOperated(state);
        }

    }

    @Override
    public void onLoadFailed(String emotionName) {
        try {
            // Stops the loading indicator and shows the failure text followed by the name passed
            // in.
            mRecyclerView.loadingComplete();
            ToastUtils.showLong(getStrRes(R.string.xiaoxijiazaishibai) + emotionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGiftClick(SendGiftAttachment giftAttacment, IMMessage giftMessage, final String giftName){
        // Replays a received gift card's animation; playGiftMessageSvga stores the card so
        // markGiftPlayed can update it.
        playGiftMessageSvga(giftAttacment, giftMessage, giftName);
    }

    @Override
    public void onAudioRecorded(String audioPath, long duration) {
        // Recorded audio is sent only to friends; for a non-friend the recording is not sent and
        // the tip is shown.
        if (isFriend) {
            IMMessage message = msgHandler.createAudioMessage(audioPath, duration);
            sendMessage(message);
        } else {
            showAddFriendTips();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registers this chat as the SDK's current P2P session while visible; skipped when
            // there is no session or account.
            if (chatSession != null && !TextUtils.isEmpty(chatSession.getChatAccount())) {
                NIMClient.getService(MsgService.class).setChattingAccount(chatSession.getChatAccount(), SessionTypeEnum.P2P);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRelationOperated(int state) {
        try {
            // State 2 is the server-confirmed acceptance: the card becomes "2" and a text naming
            // the right tag is sent with isAcceptRela "1". State 3 marks the card "3" and sends a
            // refusal text with isAcceptRela "0". Both texts are deleted from local history after
            // sending and are never added to messages here.
            if (state == 2) {
                showToast(mContext.getStrRes(R.string.tianjiaguanxichenggo_f8a9bfd234e5365a8e739a415e0156c7));
                addGxAttachment.setState("2");
                IMMessage message = msgHandler.createTextMessage(mContext.getString(R.string.msg_relation_agreed, addGxAttachment.getRight_tag() + ""));
                Map<String, Object> dObj = new HashMap<>();
                dObj.put("isAcceptRela", "1");
                message.setRemoteExtension(dObj);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                EventBus.getDefault().post(new EventRefreshFriendList());
            } else if (state == 3) {
                showToast(mContext.getStrRes(R.string.jujueshenqing_ff88e0a0d9af37c96b4774cccc920e36));
                addGxAttachment.setState("3");
                IMMessage message2 = msgHandler.createTextMessage(mContext.getStrRes(R.string.wojujuelenidekuoguan_349157c3180e66ec8a85935306e4f39c));
                Map<String, Object> dObj = new HashMap<>();
                dObj.put("isAcceptRela", "0");
                message2.setRemoteExtension(dObj);
                NIMClient.getService(MsgService.class).sendMessage(message2, false);
                NIMClient.getService(MsgService.class).deleteChattingHistory(message2);
            }
            // Every state, including ones other than 2 and 3, saves the card back and redraws the
            // list.
            addGxMessage.setAttachment(addGxAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(addGxMessage);
            messageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getStrRes(R.string.gengxincuowu));
        }
    }

    public void onFriendOperated(int state) {
        try {
            // state here is a request ID, not a card state. Accepting sends a text flagged accept
            // "1", which messagesObserver in this class treats, on receipt, as a cue to refresh
            // the add-friend banner.
            if (state == URL_GET_PASS_FRIEND_REQUEST) {
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.tianjiahaoyou_e49d6cddb96fe5bcce4dabb0f8a5d7e8));
                addFriendAttachment.setState("2");
                String yijingtongguoten = mContext.getStrRes(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e);
                IMMessage message = msgHandler.createTextMessage(yijingtongguoten);
                Map<String, Object> dObj = new HashMap<>();
                dObj.put("accept", "1");
                message.setRemoteExtension(dObj);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                EventBus.getDefault().post(new EventRefreshFriendList());
            } else if (state == URL_GET_CANCEL_FRIEND_REQUEST) {
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.quxiaotianjia_c21e0ac92ab498a94ab7690c78eef8ed));
                addFriendAttachment.setState("3");
            }
            //刷新红点 如果当前还有未处理的好友请求，发起请求操作
            if ((int) SharedPreferencesUtils.get(mContext, "ADD_FRIEND_MSG_NUM", 0) > 0) {
                requestApplyFriendList();
            } else {
                EventUtil.post(new EventRedPoint(4));
            }
            // Runs for both outcomes, saving the card's new state "2" or "3" and redrawing the
            // list.
            addFriendMessage.setAttachment(addFriendAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(addFriendMessage);
            messageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(mContext, getStrRes(R.string.gengxincuowu));
        }
    }

    /**
     * 获取好友申请列表
     */
    public final void requestApplyFriendList() {
        // Sends the signed-in user's wowo_id; the answer arrives as request 10249237.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        this.startHttp("POST", InterfaceAddress.getFriendAddListUrl, params, 10249237);//请求申请好友列表
    }

    public final void initSession() {
        // The partner comes from the "nimUserInfo" extra and the signed-in IM user from
        // NimUserHandler; if either is missing a toast is shown and chatSession and msgHandler
        // stay null, which several later steps check for.
        NimUserInfo imUserInfo = (NimUserInfo) getIntent().getSerializableExtra("nimUserInfo");
        if (imUserInfo != null) {
            // 设置会话对象
            NimUserInfo self = NimUserHandler.getInstance().getMyUserInfo();
            if (self != null) {
                chatSession = new ChatSession();
                chatSession.setSessionType(SessionTypeEnum.P2P);
                chatSession.setChatAccount(imUserInfo.getAccount());
                chatSession.setChatInfo(imUserInfo);
                chatSession.setMyInfo(self);
                // msgHandler is created only here and bound to this session; message creation and
                // history queries all go through it.
                msgHandler = new ChatMsgHandler(this, chatSession);
                requestChatUserInfo();
            } else {
                ToastHelper.showToast(this, mContext.getStrRes(R.string.yunxinyonghuduixiang_87d2ddb51a5c30b7225c391d17fea1fc));
            }
        } else {
            ToastHelper.showToast(this, mContext.getStrRes(R.string.liaotianyonghuduixia_4d93fc4f20436da3c6730e510d0c4244));
        }
    }


    /**
     * 根据聊天账号获取聊天用户信息
     */
    public final void requestChatUserInfo() {
        if (chatSession != null) {
            HashMap<String, String> params = getBaseParams();
            // Looks up the partner by IM account; the 2007 branch stores the result in user.
            params.put("yunxin_accid", chatSession.getChatAccount());
            startHttp("POST", InterfaceAddress.userInfoFromYxAccidUrl, params, 2007);
        }
    }

    /**
     * 根据聊天账号获取聊天用户的wowo_id
     */
    public final void requestChatUserWowoId() {
        if (chatSession != null) {
            HashMap<String, String> params = getBaseParams();
            params.put("yunxin_accid", chatSession.getChatAccount());
            // Same lookup key as requestChatUserInfo, but this request, 2002, returns only the
            // wowo_id.
            startHttp("POST", InterfaceAddress.wowoIdFromYunxinUrl, params, 2002);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 拍照
     */
    @Override
    public void onTakePhotoClick() {
        if (isFriend) {
            ImagePickerOption pickerOption = DefaultImagePickerOption.create();
            // The camera screen is set up for one uncropped image, returned under request code
            // 24578.
            pickerOption.setPickType(ImagePickerOption.PickType.Image).setShowCamera(true).setMultiMode(false).setSelectMax(1).setCrop(false);
            ImagePicker.getInstance().setOption(pickerOption);
            Intent i = new Intent(this, HImageTakeActivity.class);
            startActivityForResult(i, 24578);
        } else {
            showAddFriendTips();
        }
        goPoint("home_msg_friend_jia_paizhao");
    }

    /**
     * 相册
     */
    @Override
    public void onAlbumClick() {
        if (isFriend) {
            // Friends get the album grid with request code 24577.
            openImageGrid(this, 24577);
        } else {
            showAddFriendTips();
        }
        goPoint("home_msg_friend_jia_photo");
    }

    @Override
    public void onHideEmojiPanel() {
        if (mEmojiBottomLinear.getVisibility() == View.VISIBLE) {
            mEmojiBottomLinear.setVisibility(View.GONE);
        }
    }

    public void clearMessages() {
        if (messages != null) {
            messages.clear();
        }
    }

    @Override
    public void onAudioClick() {
        goPoint("home_msg_friend_huifuMsg_click_audio");
    }

    @Override
    public void onAudioRecordClick() {
        goPoint("home_msg_friend_huifuMsg_click_audio_1");
    }

    @Override
    public void onTextInputClick() {
        goPoint("home_msg_friend_huifuMsg_click_text");
    }

    @Override
    public void scrollToBottom() {
        // Scrolls to messages.size(), one past the last list index, matching the offset used in
        // sendMessage.
        layoutManager.scrollToPosition(messages.size());
    }

    @Override
    public void onReEditClick() {
        // Rapid repeat taps are ignored through Util.isFastClick. The page opened is the one for
        // the signed-in user's wowo_id from getSafeUser.
        if (Util.isFastClick()) {
            return;
        }
        try {
            String wowoId = getSafeUser().getWowo_id();
            openUserPage(wowoId);
            goPoint("home_msg_friend_head");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiClick() {
        goPoint("home_msg_friend_huifuMsg_bq");
    }

    @Override
    public void onGiftClick() {
        // Gifting stops if the partner's wowo_id equals the signed-in user's; when user is still
        // null the check is skipped and the dialog opens with a null user.
        if (user != null && user.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
            showToast(getStrRes(R.string.bukejizijisongliwu));
            return;
        }
        try {
            HGiftDialog giftSendDialog = new HGiftDialog(mContext, user, 2);
            giftSendDialog.show(mContext.getSupportFragmentManager(), "giftSendDialog");
            goPoint("home_msg_friend_gift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClick() {
        if (!Util.isFastClick()) {
            // Without a cached wowo_id, request 2002 fetches it and its handler opens the page;
            // with one cached, the page opens directly.
            if (TextUtils.isEmpty(wowo_id)) {
                requestChatUserWowoId();
            } else {
                openUserPage(wowo_id);
            }
            goPoint("home_msg_friend_head");
        }
    }

    @Override
    public void onChangeBackgroundClick() {
        // Uses request code 24577, the same as the album, so onActivityResult separates background
        // picks by the result code 888.
        UtilsHelper.pickImage(mContext, 24577, false, false, true, "换背景");
        goPoint("home_msg_friend_jia_beijing");
    }

    @Override
    public void onCreateRoomClick() {
        if (isFriend) {
            // The partner's name goes to the dialog, or "" when the session has no chat info.
            String name = chatSession != null && chatSession.getChatInfo() != null ? chatSession.getChatInfo().getName() : "";
            HCreateRoomDialog dialog = new HCreateRoomDialog(mContext, mUser, name);
            dialog.setCallBack(new CreateRoomCallBack() {
                @Override
                public void onCreateConfirm() {
                    HChatActivity.this.goPoint("home_msg_friend_jia_openRoom_sucess");
                }

                @Override
                public void onCreateCancel() {
                    HChatActivity.this.goPoint("home_msg_friend_jia_openRoom_cancel");
                }
            });
            dialog.show();
            goPoint("home_msg_friend_jia_openRoom");
        } else {
            showAddFriendTips();
        }
    }

    public final void openUserPage(String wowoId) {
        // The "fromChat" extra is set to 1 alongside the wowo_id.
        Intent h5 = new Intent(mContext, HUserPageActivity.class);
        h5.putExtra("wowoid", wowoId);
        h5.putExtra("fromChat", 1);
        mContext.launchActivity(h5);
    }

    public final String withChatAccount(String what) {
        try {
            // Builds per-partner preference keys by appending the IM account, so "msg_key" for
            // account abc becomes "msg_keyabc". If chatSession is null the exception is caught and
            // the bare key is returned, so all such cases share one key.
            return (what + chatSession.getChatAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return what;
    }

    public final void sendFilterMessage(String content) {
        // Sends the text with "filter_msg" set to "1" and then deletes it from local history, so
        // it is never added to messages here.
        IMMessage message = msgHandler.createTextMessage(content);
        Map<String, Object> dObj = new HashMap<>();
        dObj.put("filter_msg", "1");
        message.setRemoteExtension(dObj);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    public final void uploadChatBackground(String path) {
        // The loading dialog is closed by the 3421134 branch of onSuccess or by onError.
        showLoadingDialog(false);
        HashMap<String, String> params = this.getBaseParams();
        params.put("type", "chat_bg_url");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        this.startUploadPic(InterfaceAddress.uploadUrl, params, new File(path), 3421134);
    }

    public final void resetStrangerMsgCount() {
        // Clears this partner's stranger counter so canSendMessage allows three more messages;
        // does nothing for friends.
        if (!isFriend) {
            LogUtil.log("test_msg", "clearMsgclearMsgclearMsgclearMsg");
            SharedPreferencesUtils.put(mContext, withChatAccount("msg_key"), 0);
        }
    }

    public final void sendSticker(StickerBean stickerBean) {
        // Stickers follow the same sending rules as text through canSendMessage.
        if (!canSendMessage()) return;
        LogUtil.log("test_gif", "最终发送的bean111===" + BaseJson.toJson(stickerBean));
        IMMessage message = msgHandler.createStickerMessage(stickerBean);
        sendMessage(message);
    }

    /**
     * A value starting with "http" is fetched as a URL. Anything else gets ".svga" appended and
     * goes to the parser's other entry. Decoded animations join svgaDrawables, and playback starts
     * here only when isAnimating() returns false.
     */
    public final void playGiftMessageSvga(final SendGiftAttachment giftAttacment, IMMessage giftMessage, String svgaUrl) {
        try {
            // The card and message are kept in fields so markGiftPlayed, called from either decode
            // callback, updates this card.
            this.giftAttachment = giftAttacment;
            this.giftMessage = giftMessage;
            if (!isFinishing() && !StringUtil.isBlank(svgaUrl)) {
                // startsWith("http") already matches https URLs, so every http or https string
                // takes the URL path.
                if (svgaUrl.startsWith("http") || svgaUrl.startsWith("https")) {
                    svgaParser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                svgaDrawables.add(svgaDrawable);
                                markGiftPlayed();
                                // Playback starts only when svgaGift is idle; otherwise the
                                // drawable waits in the queue until the running animation's
                                // onFinished calls playNextGift.
                                if (!svgaGift.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    svgaParser.parse(svgaUrl + ".svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                svgaDrawables.add(svgaDrawable);
                                markGiftPlayed();
                                if (!svgaGift.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * svgaDrawables is played first in, first out: the head is shown and then removed. The
     * onFinished() callback hides the view and calls this again, so the queue drains one
     * animation at a time. An empty queue does nothing.
     */
    public final void playNextGift() {
        if (svgaDrawables != null && svgaDrawables.size() > 0) {
            // The head drawable is shown and started before the callback is attached; the callback
            // is replaced on each call, so only the latest one is active.
            svgaGift.setImageDrawable(svgaDrawables.get(0));
            svgaGift.startAnimation();
            svgaGift.setVisibility(View.VISIBLE);
            svgaGift.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    try {
                        // Stops draining once the activity is finishing, leaving any remaining
                        // drawables in the queue.
                        if (isFinishing()) return;
                        svgaGift.setVisibility(View.INVISIBLE);
                        playNextGift();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onRepeat() {

                }

            });
            // The head is removed only after it has started, so the queue's next element is the
            // next one shown.
            svgaDrawables.remove(0);
        }
    }

    /**
     * 发送消息并刷新列表
     *
     * @param msg
     */
    public final void sendMessage(IMMessage msg) {
        final IMMessage message = msg;

        // The message is appended and shown before the SDK send so the row appears immediately;
        // later status changes reach the row through messageStatusObserver.
        messages.add(message);
        // notifyItemInserted uses messages.size() rather than size minus one, the same one-past
        // offset seen in messageStatusObserver.
        messageAdapter.notifyItemInserted(messages.size());
        layoutManager.scrollToPosition(messages.size());

        // The result callback reacts only to failures; on success the row keeps whatever status
        // the SDK reports through the status observer.
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                LogUtil.log("test_msg", "消息发送失败----错误码：" + code);
                // Codes 7101 and 20000 are both marked success and saved, each with its own toast,
                // and only 20000 redraws the list at once. Any other failure code is only logged.
                if (code == 7101) {
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    showToast(mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                } else if (code == 20000) {
                    showToast(getStrRes(R.string.ninfasongdeneirongha));
                    message.setStatus(MsgStatusEnum.success);
                    messageAdapter.notifyDataSetChanged();
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // Reported right after the send is started, so a task chat reports once per message
        // regardless of the send result.
        if (isTask) {
            reportTaskProgress();
        }
    }

    public final void reportTaskProgress() {
        HashMap<String, String> params = getBaseParams();
        // Sends task_type "5" and update_type "1" for the signed-in user; the answer comes back as
        // request 191919, which has no parse case or handler.
        params.put("user_id", mUser.getUser_id());
        params.put("task_type", "5");
        params.put("update_type", "1");
        startHttp("POST", InterfaceAddress.updateTaskUrl, params, 191919);
    }

    public class ChatTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mInputLayout.hideInputPanel();//点击键盘外的区域关闭键盘
            }
            // Returning false leaves the touch event to the list, so scrolling still works after
            // the panel is hidden.
            return false;
        }

    }

    public final void openActivity(Class<?> clz, final IMMessage message) {
        // The message travels as the "IMMessage" extra; a null class does nothing and launch
        // failures are only logged.
        if (clz != null) {
            try {
                Intent intent = new Intent(mContext, clz);
                intent.putExtra("IMMessage", message);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //从消息的扩展字段取出是否语音包类型，"1"为语音包语音
    public final String getSpecialMsgType(IMMessage message) {
        // Returns the "bottle_voice" value, null when that key is missing, or "" when there is no
        // extension map; the caller compares with "1".equals, so all three mean normal audio.
        if (message.getRemoteExtension() != null) {
            return (String) message.getRemoteExtension().get("bottle_voice");
        } else {
            return "";
        }
    }

    /**
     * 语音包播放
     *
     * @param holder
     * @param message
     */
    public final void playVoicePackage(final RViewHolder holder, final IMMessage message) {
        try {
            // Both views come from the holder of the tapped row; the animation is the background
            // of play_music_ani_id, and a background that is not an AnimationDrawable makes the
            // cast throw into the catch below.
            final ImageView playBtn = holder.getImageView(R.id.my_play_music_id);
            final AnimationDrawable aud = (AnimationDrawable) holder.getImageView(R.id.play_music_ani_id).getBackground();
            // A tap toggles selection, and selected means playing. When selected, a paused clip of
            // this message resumes. Otherwise the current audio is stopped and this one starts from
            // the beginning.
            if (!playBtn.isSelected()) {
                playBtn.setSelected(true);
                playBtn.setBackgroundResource(R.drawable.drift_bottle_chat_play_btn);
                //播放
                aud.start();
            } else {
                playBtn.setSelected(false);
                playBtn.setBackgroundResource(R.drawable.drift_bottle_chat_suspend_btn);
            }
            if (playBtn.isSelected()) {
                // Resuming requires the control to be paused on this same message; any other case
                // stops whatever is playing and starts this message from the beginning.
                if (audioControl.isPaused() && new AudioMessagePlayable(message).isSame(audioControl.playable)) {
                    audioControl.resume();
                } else {
                    audioControl.setPlayMode(false);
                    audioControl.stop();
                    audioControl.playItem(message, new BaseAudioControl.AudioControlListener() {
                        @Override
                        public void onPlayStart(Playable played) {
                        }

                        @Override
                        public void onPlayProgress(Playable played, long curPosition) {
                            // Progress shows the remaining seconds on this row; at the end the
                            // button resets and the animation stops.
                            onVoicePackageProgress(holder, played, curPosition);
                        }

                        @Override
                        public void onPlayEnd(Playable played) {
                            onVoicePackageStop(holder, played);
                            aud.stop();
                        }
                    });
                }
            } else {
                audioControl.pause();
                aud.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onVoicePackageStop(RViewHolder holder, Playable played) {
        try {
            ImageView playBtn = holder.getImageView(R.id.my_play_music_id);
            //播放结束
            playBtn.setBackgroundResource(R.drawable.drift_bottle_chat_suspend_btn);
            playBtn.setSelected(false);
            TextView timeTv = holder.getTextView(R.id.my_time_tv);
            //播放时长
            long time = played.getDuration();
            // At the end the label shows the full duration in whole seconds, so 5400 ms shows
            // "5s".
            timeTv.setText((int) (time / 1000) + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void onVoicePackageProgress(RViewHolder holder, Playable played, long curPosition) {
        try {

            TextView timeTv = holder.getTextView(R.id.my_time_tv);
            // Shows the remaining time clamped to the range 0 to the duration: duration 5000 and
            // position 1200 give 3800, shown as "3s"; a position past the end shows "0s".
            long time = played.getDuration() - curPosition;
            time = time <= 0 ? 0 : time;
            time = time >= played.getDuration() ? played.getDuration() : time;
            timeTv.setText((int) (time / 1000) + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音播放
     *
     * @param holder
     * @param message
     */
    public final void playAudio(final RViewHolder holder, final IMMessage message, final String type) {
        try {
            // Incoming messages animate the left icon and outgoing ones the right; a type of "1"
            // selects the big variant of that side.
            if (message.getDirect() == MsgDirectionEnum.In) {
                ImageView ivRight = holder.getImageView(R.id.iv_audio_sound_left);
                if ("1".equals(type)) {
                    ivRight = holder.getImageView(R.id.iv_audio_sound_left_big);
                }
                if (ivRight.getBackground() instanceof AnimationDrawable)
                    ((AnimationDrawable) ivRight.getBackground()).start();
            } else {
                ImageView ivRight = holder.getImageView(R.id.iv_audio_sound_right);
                if ("1".equals(type)) {
                    ivRight = holder.getImageView(R.id.iv_audio_sound_right_big);
                }
                if (ivRight.getBackground() instanceof AnimationDrawable)
                    ((AnimationDrawable) ivRight.getBackground()).start();
            }
            audioControl.setPlayMode(false);
            // Any playing audio is stopped first, so only one clip plays at a time; this path
            // always starts from the beginning, unlike playVoicePackage.
            audioControl.stop();
            audioControl.playItem(message, new BaseAudioControl.AudioControlListener() {
                @Override
                public void onPlayStart(Playable played) {

                }

                @Override
                public void onPlayProgress(Playable played, long curPosition) {

                }

                @Override
                public void onPlayEnd(Playable played) {
                    try {
                        if (message.getDirect() == MsgDirectionEnum.In) {
                            ImageView ivLeft = holder.getImageView(R.id.iv_audio_sound_left);
                            if ("1".equals(type)) {
                                ivLeft = holder.getImageView(R.id.iv_audio_sound_left_big);
                            }
                            if (ivLeft.getBackground() instanceof AnimationDrawable) {
                                AnimationDrawable drawable = (AnimationDrawable) ivLeft.getBackground();
                                // Selecting frame 0 before stop leaves the icon at its first frame
                                // rather than wherever the animation stopped.
                                drawable.selectDrawable(0);
                                drawable.stop();
                            }
                        } else {
                            ImageView ivRight = holder.getImageView(R.id.iv_audio_sound_right);
                            if ("1".equals(type)) {
                                ivRight = holder.getImageView(R.id.iv_audio_sound_right_big);
                            }
                            if (ivRight.getBackground() instanceof AnimationDrawable) {
                                AnimationDrawable ad = (AnimationDrawable) ivRight.getBackground();
                                ad.selectDrawable(0);
                                ad.stop();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean canSendMessage() {
        // Sending needs the partner's profile. If no_stranger_msg is 1, a non-friend cannot send
        // at all; otherwise a non-friend may send three messages per account: the "msg_key"
        // counter goes 0, 1, 2, each send adding one, and at 3 a dialog is shown and sending stops
        // until resetStrangerMsgCount clears it. Friends are never limited.
        if (user != null) {
            if (user.getNo_stranger_msg() == 1) {
                if (!isFriend) {
                    showToast(getStrRes(R.string.duifangjujuejieshoumc));
                    return false;
                }
            } else {//没有禁止陌生人
                if (!isFriend) {
                    if (chatSession == null) {
                        return false;
                    }
                    if (TextUtils.isEmpty(chatSession.getChatAccount())) {
                        return false;
                    }
                    int num = (int) SharedPreferencesUtils.get(this, withChatAccount("msg_key"), 0);
                    if (num >= 3) {
                        HMsgTipsDialog dialog = new HMsgTipsDialog(mContext, getStrRes(R.string.feihaoyoujinnengfaso));
                        dialog.show();
                        return false;
                    }
                    // The counter is raised here, before the message is sent, so a failed send
                    // still uses up one of the three.
                    SharedPreferencesUtils.put(this, withChatAccount("msg_key"), num + 1);
                }
            }
        } else {
            showToast(mContext.getStrRes(R.string.huoquduifangxinxizho_3e5522a24b5e6d9b2bd7e2942082f153));
            return false;
        }

        return true;
    }

    /***** 界面标题 *****/
    public void setTitleBar(String title, boolean add, boolean state) {
        try {
            // Sets the title text and makes the back button visible; lookup failures are only
            // logged.
            TextView msgTitle = (TextView) findViewById(R.id.tv_title);
            msgTitle.setText(title);
            backBtnLayout = (RelativeLayout) findViewById(R.id.iv_back_btn);
            backBtnLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void openImageGrid(Activity activity, int requestCode) {
        // The album grid allows multiple selection of up to five uncropped images, shows the
        // camera entry and GIFs, and returns under the given request code.
        ImagePickerOption option = DefaultImagePickerOption.create().setCrop(false);
        option.setPickType(ImagePickerOption.PickType.Image).setMultiMode(true).setSelectMax(5).setShowCamera(true);
        ImagePicker.getInstance().setOption(option);
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceSuccess(CloseFaceStartEvent event) {
        // After face verification, re-fetches the signed-in user's info as request 600001, whose
        // handler continues with the union join.
        HashMap<String, String> param = this.getBaseParams();
        param.put("user_id", mUser.getUser_id());
        this.startHttp("POST", InterfaceAddress.getUserInfoUrl, param, 600001);
    }

    @OnClick(R.id.iv_back_btn)
    public void finishActivity() {
        // With the keyboard open, it is hidden first and the activity finishes 300 ms later;
        // otherwise it finishes at once.
        if (mInputLayout.isKeyboardShowing()) {
            mInputLayout.hideKeyboard();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContext.finish();
                }
            }, 300);
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent dan) {
        // Any ChatRoomIsCloseEvent closes this chat.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FengHaoEvent(FengHaoEvent msg) {
        // Shows the event's message in an OK dialog; OK closes the chat and cancel leaves it open.
        HOkDialog okDialog = new HOkDialog(mContext, msg.getMsg(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                HChatActivity.this.finish();       //退出聊天界面
            }

            @Override
            public void onClickCancel() {

            }
        });
        okDialog.show();
    }

    /*
     * 创建房间后，添加一条消息到聊天界面，UI更新
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRoomEvent(EventCreateRoom msg) {
        if (msg != null) {
            RoomModel roomModel = msg.getRoomModel();
            if (roomModel != null) {
                // The room's ID, name and icon become a room message sent into this chat; a
                // missing room model shows a toast instead.
                IMMessage roomMessage = msgHandler.createRoomMessage(roomModel.getRoom_id(), roomModel.getRoom_name(), roomModel.getRoom_icon());
                sendMessage(roomMessage);
            } else {
                ToastHelper.showToast(this, mContext.getStrRes(R.string.weihuoqudaofangjiand_ed69c95e8ec35b4c64ce8747d2316329));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PassFriendEvent(EventPassFriend msg) {
        // Re-checks friendship so the banner and isFriend follow the new state.
        refreshAddFriendTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMReSendEvent(IMReSendEvent msg) {
        // The message is removed from the list and from local history, set back to sending and
        // passed to sendMessage, so it reappears at the end of the list rather than in its old
        // place.
        this.messages.remove(msg.getMsg());
        NIMClient.getService(MsgService.class).deleteChattingHistory(msg.getMsg());
        messageAdapter.notifyDataSetChanged();
        msg.getMsg().setStatus(MsgStatusEnum.sending);
        this.sendMessage(msg.getMsg());//重新发送消息
    }

    @Override
    public void initListener() {
        mAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the signed-in user's wowo_id and the partner's IM account; once
                // the request is made, notifyFriendApplied sends the notice message to the
                // partner.
                UserModel user = getSafeUser();
                if (user != null && chatSession != null) {
                    new HApplyFriendDialog(mContext, user.getWowo_id(),
                            chatSession.getChatAccount(),
                            new AddFriendCallBack() {
                                @Override
                                public void onAddFriend() {
                                    notifyFriendApplied();//告诉对方
                                    HChatActivity.this.jointPoint("hl_accept_addFriend_msg");
                                }
                            }).show();
                    HChatActivity.this.goPoint("home_msg_friend_addFriend");
                }
            }
        });

    }

    /*
     * 送礼物加载动画并发消息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatSendGiftEvent(ChatSendGiftEvent event) {
        try {
            if (event != null) {
                // Builds and sends a gift message for the first recipient only and queues the
                // animation by gif_id, the same steps as the success path of request 700011 but
                // without touching balances.
                if (event.getSend_all() != null) {
                    SendGiftModelAll send_all = event.getSend_all();
                    if (send_all != null) {
                        String m_wowoid = send_all.getM_wowoid();
                        List<SendGiftToUserModel> sendGiftToUserModels = send_all.getSendGiftToUserModels();
                        if (sendGiftToUserModels != null && sendGiftToUserModels.size() > 0) {
                            SendGiftToUserModel sendGiftToUserModel = sendGiftToUserModels.get(0);
                            if (sendGiftToUserModel != null) {
                                String to_wowoid = sendGiftToUserModel.getTo_wowoid();
                                GiftModel giftModel = sendGiftToUserModel.getGiftModel();
                                if (giftModel != null) {
                                    String gift_img = giftModel.getGift_img();
                                    String gif_id = giftModel.getGif_id();
                                    String finalGift = giftModel.getGift_name() + "*" + giftModel.getQuantity();
                                    IMMessage message = msgHandler.createGiftMessage(m_wowoid, to_wowoid, gift_img, finalGift, gif_id);
                                    sendMessage(message);
                                    playGiftSvga(gif_id);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        try {
            if (event != null) {
                // Only open type 2 is handled: the event's parameter map is posted to sentGiftUrl
                // as request 700011, whose handler sends the gift message.
                if (event.getOpenType() == 2){
                    HashMap<String,String> giftMap =  event.getGiftMap();
                    if (giftMap != null) {
                        this.startHttp("POST", InterfaceAddress.sentGiftUrl, giftMap, 700011);//送盲盒
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same decode-and-queue logic as playGiftMessageSvga, but it stores and marks no gift card;
     * called after this screen sends a gift message.
     */
    public final void playGiftSvga(String url) {
        try {
            if (!isFinishing() && !StringUtil.isBlank(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    svgaParser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                // Each decoded drawable joins the queue, and playback starts only
                                // if nothing is animating yet.
                                svgaDrawables.add(svgaDrawable);
                                if (!svgaGift.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    svgaParser.parse(url + ".svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                                svgaDrawables.add(svgaDrawable);
                                if (!svgaGift.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
