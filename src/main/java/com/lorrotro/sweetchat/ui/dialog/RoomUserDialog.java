/*
 * Shows a centered, full-width card about one room user, identified by userId, with controls that
 * depend on whether the viewer is that user, the room owner or a room admin. onCreate inflates and
 * binds the layout, registers for events and calls applyViewPermissions, which wires every click
 * listener, sets visibility and starts the network requests. Each request passes an integer code,
 * and the callback built in initCallback uses that code to pick both the parser and the UI update;
 * the 999999 profile reply fills targetUser and then starts the blacklist and friend lookups. Most
 * actions post an EventBus event and dismiss, and dismiss stops the avatar animation, unregisters
 * and posts ActivityOnResumeEvent.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseUserDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BusinessCardModel;
import com.lorrotro.sweetchat.model.CPUserModel;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间用户信息对话框
 */

public class RoomUserDialog extends BaseDialog {


    /**
     * 头像
     */
    @Bind(R.id.sv_user_photo)
    public SVGAImageView svUserPhoto;
    /**
     * iv_user_photo
     */
    @Bind(R.id.iv_user_photo)
    public ImageView ivUserPhoto;
    /*
     *  姓名
     **/
    @Bind(R.id.tv_user_name)
    public TextView tvUserName;
    /*
     *  Wowo号
     **/
    @Bind(R.id.tv_user_num)
    public TextView tvUserNum;
    /**
     * 粉丝
     */
    @Bind(R.id.tv_user_fans)
    public TextView tvUserFans;
    /**
     * 签名
     */
    @Bind(R.id.tv_user_info)
    public TextView tvUserInfo;
    /**
     * 举报
     */
    @Bind(R.id.iv_user_report)
    public ImageView ivUserReport;
    /**
     * 装扮
     */
    @Bind(R.id.tv_user_dress)
    public TextView tvUserDress;
    @Bind(R.id.ll_user_model)
    public LinearLayout llUserModel;
    /**
     * 图标
     */
    @Bind(R.id.iv_user_one)
    public ImageView ivUserOne;
    /**
     * Together with ivUserOne, ivUserThree and ivUserFour, this view receives one level badge from
     * the profile reply. Each badge loads only when its URL is non-empty, so an empty value leaves
     * whatever the layout shows.
     */
    @Bind(R.id.iv_user_two)
    public ImageView iVUserTwo;
    @Bind(R.id.iv_user_three)
    public ImageView ivUserThree;
    @Bind(R.id.iv_user_four)
    public ImageView ivUserFour;
    /**
     * Made visible only when the profile has is_open_space "1" and a non-null cp_userinfo. The
     * profile reply hides it in every other case.
     */
    @Bind(R.id.rl_user_cp)
    public RelativeLayout rlUserCP;
    @Bind(R.id.iv_user_cp)
    public ImageView ivUserCP;
    @Bind(R.id.iv_user_cp_left)
    public ImageView ivUserCPLeft;
    @Bind(R.id.tv_user_cp_left)
    public TextView tvUserCPLeft;
    @Bind(R.id.iv_user_cp_right)
    public ImageView ivUserCPRight;
    @Bind(R.id.tv_user_cp_rihgt)
    public TextView tvUserCPRight;
    /**
     * 操作
     */
    @Bind(R.id.rl_user_operate)
    public RelativeLayout rlUserOperate;
    /**
     * Posts GetOutEvent with the target's id and nickname. It is shown to the room owner, and to a
     * room admin once a successful 5155 reply arrives.
     */
    @Bind(R.id.tv_user_kick)
    public TextView tvUserKick;
    /**
     * Room-blacklist action. Its click handler refuses targets who are the owner or are listed in
     * adminIds.
     */
    @Bind(R.id.tv_user_join)
    public TextView tvUserJoin;
    /**
     * Its text switches between the kick-from-mic and invite-to-mic strings depending on whether
     * micIndex is >= 0. The same switch is used in applyViewPermissions and in the 5155 reply.
     */
    @Bind(R.id.tv_user_next)
    public TextView tvUserNext;
    /**
     * Hidden on every branch of applyViewPermissions and again in the 5155 reply.
     */
    @Bind(R.id.tv_user_administrator_one)
    public TextView tvUserAdministratorOne;
    /**
     * 设置
     */
    @Bind(R.id.tv_user_administrator_two)
    public TextView tvUserAdministratorTwo;
    /**
     * 直线
     */
    @Bind(R.id.v_user_line)
    public View vUserLine;
    /**
     * Bottom row holding the friend, message and gift actions. It is shown only when the card
     * belongs to someone other than the viewer.
     */
    @Bind(R.id.ll_user_bottom)
    public LinearLayout llUserBottom;
    /**
     * The 100021 reply hides this button, together with its divider, when the relation lookup
     * returns any entries, and shows it otherwise.
     */
    @Bind(R.id.tv_user_friend)
    public TextView tvUserFriend;
    @Bind(R.id.v_user_friend)
    public View vUserFriend;
    @Bind(R.id.tv_user_msg)
    public TextView tvUserMsg;
    @Bind(R.id.v_user_msg)
    public View vUserMsg;
    /**
     * Opens the gift dialog for targetUser. Gifting yourself is refused with a toast.
     */
    @Bind(R.id.tv_user_gift)
    public TextView tvUserGift;
    /**
     * With ivBgTop and ivBgBottom, this view shows the business-card background. The top and
     * bottom images are considered only when the center image URL is non-empty; otherwise all
     * three are hidden.
     */
    @Bind(R.id.iv_bg_center)
    public ImageView ivBgCenter;
    @Bind(R.id.iv_bg_top)
    public ImageView ivBgTop;
    @Bind(R.id.iv_bg_bottom)
    public ImageView ivBgBottom;


    /**
     * 用户id
     */
    public String userId;
    /**
     * 麦序(-999时隐藏上下麦操作,>=0在麦上)
     */
    public int micIndex;
    /**
     * 房间号
     */
    public String roomId;
    /**
     * 房间管理员id列表
     */
    public List<String> adminIds;

    /**
     * Optional gift list passed on to HGiftDialog. When it is null or empty, the gift button uses
     * the HGiftDialog constructor that takes no list.
     */
    public List<GiftModel> gifts;

    /**
     * Any value other than 10 selects the full role-based layout. The six-argument constructor
     * passes 0.
     */
    public int dialogType; //区分dialog类型，10时 踢人 禁麦 管理员设置按钮全部隐藏

    /**
     * 用户信息
     */
    public UserModel targetUser;

    /**
     * 解析器
     */
    public SVGAParser svgaParser;

    /**
     * Builds the dialog with no admin list. With adminIds null, the room-blacklist click does
     * nothing.
     */
    public RoomUserDialog(@NonNull BaseActivity activity, String id, int index, String room, int dialogType) {
        this(activity, id, index, null, room, null,dialogType);
    }

    /**
     * Uses dialogType 0, which gives the role-based layout.
     */
    public RoomUserDialog(@NonNull BaseActivity activity, String id, int index, List<BtnInfoModel> btns, String room, List<String> adminIds) {
        this(activity, id, index, btns, room ,adminIds ,0);
    }

    /**
     * Same as the full constructor with a null gift list.
     */
    public RoomUserDialog(@NonNull BaseActivity activity, String id, int index, List<BtnInfoModel> btns, String room, List<String> adminIds,int dialogType) {
        this(activity, id, index, btns, room, adminIds, dialogType, null);
    }

    /**
     * Every constructor ends here, and they only store state. The bound views exist only after
     * onCreate, so nothing may touch the view fields before the dialog has been created.
     */
    public RoomUserDialog(@NonNull BaseActivity activity, String id, int index, List<BtnInfoModel> btns, String room, List<String> adminIds,int dialogType, List<GiftModel> gifts) {
        super(activity);
        this.userId = id;
        this.micIndex = index;
        this.roomId = room;
        this.adminIds = adminIds;
        this.gifts = gifts;
        this.dialogType = dialogType;
    }

    /**
     * Runs on the main thread, and only between the EventUtil.register in onCreate and the
     * unregister in dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseUserDialogEvent(CloseUserDialogEvent e) {
        LogUtil.logLong("接收到关闭用户信息对话框的事件");
        dismiss();
    }


    /**
     * Each animation call has its own try, so an exception in one, such as a null view, still lets
     * the rest of the teardown run. ActivityOnResumeEvent is posted on every dismissal, whichever
     * action caused it.
     */
    @Override
    public void dismiss() {
        try {
            svUserPhoto.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            svUserPhoto.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        svgaParser = null;
        super.dismiss();
        EventUtil.unregister(this);
        EventUtil.post(new ActivityOnResumeEvent());
    }

    /**
     * The order matters here. Views must be bound before applyViewPermissions, because that method
     * sets listeners and visibility on them and starts loadUserInfo. Inflating with a null parent
     * drops the root's layout params, which is why show sets the window size itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtil.register(this);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_room_user, null);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        applyViewPermissions();
        setContentView(view);
    }

    /**
     * Gravity and size are applied after super.show(), so they override the window's defaults. A
     * null window keeps those defaults.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            //使得对话框的宽度占满屏幕
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置为管理员接口
     */
    public void setAdmin(boolean bl) {
        // A true argument sends status "admin" and false sends "normal", for userId in roomId. The
        // reply arrives under code 897193299, which on success posts SetAdminDialogEvent and
        // closes this dialog.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", userId);
        params.put("status", bl ? "admin" : "normal");
        params.put("room_id", roomId);
        request("POST", InterfaceAddress.roomMasterUrl, params, 897193299);
    }

    /**
     * Builds the one callback that handles every request this dialog makes. The code given to
     * request selects both the parser below and the branch in onSuccess, so a new request needs a
     * case in both switches.
     */
    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int what, String json) throws IOException {
                // A code with no case parses to null. The onSuccess branches that check for null
                // treat that as a network failure.
                switch (what) {
                    case 999999://用户信息
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 100003:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case 100021:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    // These five codes share the plain string response type. Only onSuccess tells
                    // them apart.
                    case 5155:
                    case 990001:
                    case 100022:
                    case 10000499:
                    case 897193299:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int what, Object result) {
                switch (what) {
                    case 999999://用户信息
                        // The cast comes before the null check. Casting null is legal in Java, so
                        // a null result still reaches the network-failure toast in the outer else.
                        ApiObjResponse<UserModel> response1 = (ApiObjResponse<UserModel>) result;
                        if (result != null) {
                            if (response1.isSuccessed()) {
                                // targetUser is assigned only here. Several click handlers check
                                // it for null and do nothing until this reply has arrived.
                                targetUser = response1.getResult();
                                if (targetUser != null) {
                                    if (!StringUtils.isEmpty(targetUser.getNickname())) {
                                        tvUserName.setText(targetUser.getNickname());
                                    }
                                    // The ID label falls back in order: good_userid, then
                                    // v_goodid, then the plain wowo_id. For example, an empty
                                    // good_userid and a v_goodid of "8888" display "ID:8888".
                                    if (!StringUtils.isEmpty(targetUser.getGood_userid())) {
                                        tvUserNum.setText("ID:" + targetUser.getGood_userid());
                                    } else if (!StringUtils.isEmpty(targetUser.getV_goodid())) {
                                        tvUserNum.setText("ID:" + targetUser.getV_goodid());
                                    } else {
                                        tvUserNum.setText("ID：" + targetUser.getWowo_id());
                                    }
                                    tvUserFans.setText(getResString(R.string.tab_mine_fragment_follower) + ": " + targetUser.getFan_num());
                                    if (!StringUtils.isEmpty(targetUser.getUser_sign())) {
                                        tvUserInfo.setText(targetUser.getUser_sign());
                                    } else {
                                        tvUserInfo.setText(R.string.not_say_anything_yet);
                                    }
                                    // Each of the four badges loads only when its own URL is
                                    // non-empty. The badges are independent, so any subset can
                                    // appear.
                                    if (!StringUtils.isEmpty(targetUser.getWealth_level_img())) {
                                        activity.loadImage(targetUser.getWealth_level_img(), ivUserOne);
                                    }
                                    if (!StringUtils.isEmpty(targetUser.getCharm_level_img())) {
                                        activity.loadImage(targetUser.getCharm_level_img(), iVUserTwo);
                                    }
                                    if (!StringUtils.isEmpty(targetUser.getOnline_level_img())) {
                                        activity.loadImage(targetUser.getOnline_level_img(), ivUserThree);
                                    }
                                    if (!StringUtils.isEmpty(targetUser.getGame_level_img())) {
                                        activity.loadImage(targetUser.getGame_level_img(), ivUserFour);
                                    }
                                    activity.loadCircleImage(targetUser.getIcon_url(), ivUserPhoto);
                                    // The relation lookups are skipped for the viewer's own
                                    // profile. Both read targetUser's id, so they can only start
                                    // after it has been set above.
                                    if (!targetUser.getWowo_id().equals(activity.getSafeUser().getWowo_id())) {
                                        checkInBlacklist();
                                        loadFriendGroup();

                                    }
                                    // The CP block needs both the is_open_space flag equal to "1"
                                    // and a CP record. The left avatar reuses the target's own
                                    // icon, and the right avatar shows the partner's icon.
                                    if ("1".equals(targetUser.getIs_open_space())) {
                                        if (targetUser.getCp_userinfo() != null) {
                                            rlUserCP.setVisibility(View.VISIBLE);
                                            CPUserModel cpUserModel = targetUser.getCp_userinfo();
                                            activity.loadImage(cpUserModel.getCp_img(), ivUserCP);
                                            activity.loadCircleImage(targetUser.getIcon_url(), ivUserCPLeft);
                                            activity.loadCircleImage(cpUserModel.getIcon_url(), ivUserCPRight);
                                        } else {
                                            rlUserCP.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rlUserCP.setVisibility(View.GONE);
                                    }

                                    // The center image decides everything here. Without it, the
                                    // top and bottom images are hidden even if their URLs are
                                    // present.
                                    BusinessCardModel businessCardModel= targetUser.getBusiness_card_img();
                                    if(businessCardModel!=null && !StringUtils.isEmpty(businessCardModel.getImg())){
                                        GlideUtils.loadUrlDefault(activity,businessCardModel.getImg(),ivBgCenter);
                                        ivBgCenter.setVisibility(View.VISIBLE);
                                        if(!StringUtils.isEmpty(businessCardModel.getImg_top())){
                                            GlideUtils.loadUrlDefault(activity,businessCardModel.getImg_top(),ivBgTop);
                                            ivBgTop.setVisibility(View.VISIBLE);
                                        }else {
                                            ivBgTop.setVisibility(View.GONE);
                                        }
                                       if(!StringUtils.isEmpty(businessCardModel.getImg_bottom())){
                                           GlideUtils.loadUrlDefault(activity,businessCardModel.getImg_bottom(),ivBgBottom);
                                           ivBgBottom.setVisibility(View.VISIBLE);
                                       }else {
                                           ivBgBottom.setVisibility(View.GONE);
                                       }
                                    }else {
                                        ivBgCenter.setVisibility(View.GONE);
                                        ivBgTop.setVisibility(View.GONE);
                                        ivBgBottom.setVisibility(View.GONE);
                                    }
                                    // headwear_ids is split on "###" and the second piece is used
                                    // as the animation URL; for example, "A###B" parses B. A value
                                    // without the separator, or a malformed URL, throws, and the
                                    // catch below hides the animation view.
                                    if (!StringUtils.isEmpty(targetUser.getHeadwear_ids())) {
                                        try {
                                            svgaParser = new SVGAParser(activity);
                                            svUserPhoto.setVisibility(View.VISIBLE);
                                            String[] arr = targetUser.getHeadwear_ids().split("###");
                                            svgaParser.parse(new URL(arr[1]),
                                                    new SVGAParser.ParseCompletion() {
                                                        @Override
                                                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                                            try {
                                                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                                                svUserPhoto.setImageDrawable(drawable);
                                                                svUserPhoto.startAnimation();
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError() {
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            svUserPhoto.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            } else
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response1.getMsg());
                        } else
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        break;
                    // Reply to checkAdminStatus about the viewer. Any successful reply marks the
                    // viewer as admin and, unless userId equals roomId, reveals kick, blacklist
                    // and mic controls with both admin buttons hidden. An unsuccessful reply
                    // changes nothing and shows no toast.
                    case 5155:
                        ApiStringResponse response4 = (ApiStringResponse) result;
                        if (response4 != null) {
                            if (response4.isSuccessed()) {
                                roomAdminStatus = "admin";
                                if (userId != null && userId.equals(roomId)) {
                                    //房主
                                    rlUserOperate.setVisibility(View.GONE);
                                } else {
                                    rlUserOperate.setVisibility(View.VISIBLE);
                                    tvUserKick.setVisibility(View.VISIBLE);
                                    tvUserJoin.setVisibility(View.VISIBLE);
                                    tvUserAdministratorOne.setVisibility(View.GONE);
                                    tvUserAdministratorTwo.setVisibility(View.GONE);
                                    //不是房主是管理员操作
                                    tvUserNext.setVisibility(View.VISIBLE);
                                    if (micIndex >= 0) {
                                        tvUserNext.setText(activity.getStrRes(R.string.kick_to_mic));
                                    } else {
                                        tvUserNext.setText(activity.getStrRes(R.string.invite_to_mic));
                                    }
                                }
                            }
                        } else
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        break;
                    // Shared by addToBlacklist and removeFromBlacklist, so both actions show the
                    // same success toast and post the same event. The loading dialog is closed
                    // before any branch runs.
                    case 10000499:
                        activity.closeLoadingDialog();
                        ApiStringResponse response5 = (ApiStringResponse) result;
                        if (response5 != null && response5.isSuccessed()) {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.shezhichenggong_f6088e4ae24e551baa0f7a697b867695));
                            // GetOutEvent carries userId and the loaded nickname, null if none loaded.
                            EventUtil.post(new GetOutEvent(userId, targetUser != null ? targetUser.getNickname() : null));
                        } else {
                            // A failed reply shows the server message, and a null reply falls back
                            // to the network-failure text.
                            showToast(response5 != null ? response5.getMsg() : activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;
                    // Reply to loadFriendGroup. Any entry in either the online or the offline list
                    // counts as a relation, which hides the add-friend button and permits
                    // messaging.
                    case 100021:
                        ApiObjResponse<FriendGroup> response = (ApiObjResponse<FriendGroup>) result;
                        boolean canSendMsg = false;
                        if (result != null) {
                            if (response.isSuccessed()) {
                                FriendGroup friendGroup = response.getResult();
                                if (friendGroup != null && (friendGroup.getOffline_user().size() > 0 || friendGroup.getOnline_user().size() > 0)) {
                                    canSendMsg = true;
                                    tvUserFriend.setVisibility(View.GONE);
                                    vUserFriend.setVisibility(View.GONE);
                                } else {
                                    tvUserFriend.setVisibility(View.VISIBLE);
                                    vUserFriend.setVisibility(View.VISIBLE);
                                }
                            } else
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response.getMsg());
                        } else
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        // Copied into a final local so the listener below can capture it. This
                        // listener replaces the one set in bindClickListeners, so once this reply
                        // arrives the message button follows the no_stranger_msg rule. When the
                        // reply fails, canSendMsg stays false.
                        final boolean finalCanSendMsg = canSendMsg;
                        tvUserMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A no_stranger_msg of 1 allows chat only when finalCanSendMsg is
                                // true; any other value opens chat directly. Unlike the earlier
                                // message listener, this one does not dismiss the dialog.
                                if (targetUser.getNo_stranger_msg() == 1) {
                                    //对方拒绝陌生人消息
                                    if (finalCanSendMsg) {
                                        //只允许好友发送消息
                                        try {
                                            YxSendMsgManager.getInstance().openChatByAccount(activity, targetUser.getYunxin_accid());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showToast(activity.getStrRes(R.string.user_page_im_error));
                                        }
                                    } else {
                                        //拒绝非好友消息
                                        showToast(getResString(R.string.duifangjujuejieshoumc));
                                    }
                                } else {
                                    //没有拒绝陌生人消息 直接发送
                                    try {
                                        YxSendMsgManager.getInstance().openChatByAccount(activity, targetUser.getYunxin_accid());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast(activity.getStrRes(R.string.user_page_im_error));
                                    }
                                }
                            }
                        });
                        break;
                    // Reply to checkInBlacklist. A non-empty list sets inBlacklist, which
                    // showUserActions reads to choose between the add and remove options.
                    case 100003:
                        ApiListResponse<UserModel> response2 = (ApiListResponse<UserModel>) result;
                        if (result != null) {
                            if (response2.isSuccessed()) {
                                List<UserModel> userModels = response2.getResult();
                                if (userModels != null && userModels.size() > 0) {
                                    inBlacklist = true;
                                } else {
                                    inBlacklist = false;
                                }
                            } else
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response2.getMsg());
                        } else
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        break;
                    // On success, forwards the result string in SetAdminDialogEvent and closes the
                    // dialog. On failure, the dialog stays open, loading is hidden, and the server
                    // message or the network text is shown.
                    case 897193299:
                        ApiStringResponse res = (ApiStringResponse) result;
                        if (res != null && res.isSuccessed()) {
                            EventUtil.post(new SetAdminDialogEvent(res.getResult()));
                            dismiss();
                        } else {
                            dismissLoading();
                            if (res != null && res.getMsg() != null) {

                                showToast(res.getMsg());
                            } else
                                showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }

                        break;
                    // On success, closes loading, shows a toast and sends the add-friend custom
                    // message to targetUser.
                    case 100022:
                        activity.closeLoadingDialog();
                        ApiStringResponse response3 = (ApiStringResponse) result;
                        if (response3 != null && response3.isSuccessed()) {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.user_page_success_add_friend));
                            sendAddFriendMessage();
                        } else
                            showToast(response3.getMsg());
                        break;
                    // Reply to loadRoomAdminStatus about the target user. On success the admin
                    // button's label switches to the cancel text, and that label is what the
                    // button's click handler reads to decide between revoking and granting.
                    case 990001:
                        ApiStringResponse response6 = (ApiStringResponse) result;
                        if (response6 != null) {
                            if (response6.isSuccessed()) {
                                tvUserAdministratorTwo.setText(R.string.cancel_administrator);

                            }
                        } else
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));

                }
            }

            // Any request failure, whatever its code, closes the loading dialog and shows one
            // generic toast. No view state is rolled back.
            @Override
            public void onError(int what, int apiCode, Exception e) {
                activity.closeLoadingDialog();
                showToast(activity.getStrRes(R.string.wangluolianjieshibai_e07cc6651d71624afd582fc39a09f438));
            }
        };
    }

    /*
     * 设置为黑名单
     * */
    public void addToBlacklist(String wowoId) {
        // Posts a relation change from the viewer to wowoId with status "4", the same status that
        // checkInBlacklist queries. The reply is handled under code 10000499.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("to_wowo_id", wowoId);
        params.put("status", "4");
        request("POST", InterfaceAddress.setUserRelationUrl, params, 10000499);
    }


    /**
     * Stays false until the 100003 reply arrives. A sheet opened before then offers the add
     * option.
     */
    public boolean inBlacklist;

    /**
     * Asks about the viewer, not the target, by sending the viewer's wowo_id. The reply (5155) may
     * reveal the controls that applyViewPermissions hid for non-owners.
     */
    public final void checkAdminStatus() {
        HashMap<String, String> params = getCommonParams();
        params.put("room_id", roomId);
        LogUtil.logLongTagged("test_admin", "UserDialog中检查管理员接口：room_id====" + roomId);
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("request_code", "user_dialog");
        request("POST", InterfaceAddress.isAdminUrl, params, 5155);
    }

    /*
     * 举报显示交互dialog
     *
     * */
    public void showUserActions(String towowoid) {
        // The report item is always present. The second item is remove or add blacklist, chosen
        // from inBlacklist when the sheet is built, and both blacklist actions use userId rather
        // than towowoid.
        HBottomDialog hBottomDialog = new HBottomDialog(activity);
        hBottomDialog.buildDialog();
        hBottomDialog.setCancelable(true);
        hBottomDialog.setCanceledOnTouch(true);


        hBottomDialog.addItem(activity.getString(R.string.report), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The reported id travels to HJuBaoActivity as the "towowoid" extra.
                Intent intent = new Intent(activity, HJuBaoActivity.class);
                intent.putExtra("towowoid", towowoid);
                activity.launchActivity(intent);

            }
        });
        if (inBlacklist) {
            hBottomDialog.addItem(activity.getString(R.string.remove_blacklist), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The blacklist change runs only after the user confirms; cancel does nothing.
                    HOkAndCancelDialog dialog = new HOkAndCancelDialog(activity, activity.getStrRes(R.string.user_page_del_black_confirm), new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            removeFromBlacklist(userId);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            hBottomDialog.addItem(activity.getString(R.string.add_blacklist), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    HOkAndCancelDialog dialog = new HOkAndCancelDialog(activity, activity.getStrRes(R.string.laheihoutabunengsixi_6d714531db8b3d0c6349f694bf8d7013), new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            addToBlacklist(userId);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show();
                }
            });

        }
        hBottomDialog.show();
    }

    /*
     * 移出黑名单
     * */
    public void removeFromBlacklist(String wowoId) {
        // Same endpoint and reply code as addToBlacklist, but with status "7". That shared code is
        // why both actions end in the same toast and event.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("to_wowo_id", wowoId);
        params.put("status", "7");
        request("POST", InterfaceAddress.setUserRelationUrl, params, 10000499);
    }

    /*
     * 是否属于这个黑名单内
     * */
    public final void checkInBlacklist() {
        // Reads targetUser, so it can run only after the 999999 reply. That reply is where it is
        // called.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("to_wowo_id", targetUser.getWowo_id());
        params.put("status", "4");
        request("POST", InterfaceAddress.getUserRelationUrl, params, 100003);
    }

    /**
     * Set to "admin" only by a successful 5155 reply, and null before that.
     */
    public String roomAdminStatus;

    /**
     * 检查该用户是否为聊天室管理员
     */
    public final void loadRoomAdminStatus() {
        // Uses the same endpoint as checkAdminStatus but asks about userId. The different code,
        // 990001, makes the reply update the admin button instead of the viewer's controls. It is
        // called only on the owner branch.
        HashMap<String, String> params = getCommonParams();
        params.put("room_id", roomId);
        LogUtil.logLongTagged("test_admin", "UserDialog中检查管理员接口：room_id====" + roomId);
        params.put("wowo_id", userId);
        params.put("request_code", "user_dialog");
        request("POST", InterfaceAddress.isAdminUrl, params, 990001);
    }

    /**
     * 获取用户信息
     */
    public final void loadUserInfo() {
        // Started last in applyViewPermissions. Its reply fills the card and chains the relation
        // lookups.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", userId);
        request("POST", InterfaceAddress.userHomeInfoUrl, params, 999999);
    }

    /**
     * 获取关系标签群
     */
    public final void loadFriendGroup() {
        // Queries the relation with status "2" between the viewer and targetUser. It needs
        // targetUser, so it is started from the 999999 reply.
        HashMap<String, String> params = getCommonParams();
        params.put("wowo_id", activity.getSafeUser().getWowo_id());
        params.put("to_wowo_id", targetUser.getWowo_id());
        params.put("status", "2");
        request("POST", InterfaceAddress.getUserRelationUrl, params, 100021);
    }

    /**
     * 发送添加好友消息
     */
    public final void sendAddFriendMessage() {
        // Builds a custom P2P message with state "1" for the target's IM account, with history
        // disabled in its config. After sending, it deletes that message from local chat history,
        // and it needs targetUser to be non-null.
        AddFriendAttachment addFriendAttachment = new AddFriendAttachment();
        addFriendAttachment.setState("1");

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(
                targetUser.getYunxin_accid(),
                SessionTypeEnum.P2P,
                activity.getString(R.string.msg_add_friend_attachment),
                addFriendAttachment, config);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }


    /**
     * Wires every button once, from applyViewPermissions, and visibility set elsewhere decides
     * which buttons can be reached. The message listener set here is later replaced by the 100021
     * reply.
     */
    public final void bindClickListeners() {
        /**
         * 添加好友
         */
        tvUserFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the profile has loaded. A confirmed request from
                // HApplyFriendDialog sends the add-friend message.
                if (targetUser != null) {
                    HApplyFriendDialog dialog = new HApplyFriendDialog(activity, activity.getSafeUser().getWowo_id(), targetUser.getWowo_id(), new AddFriendCallBack() {
                        @Override
                        public void onAddFriend() {
                            sendAddFriendMessage();
                        }
                    });
                    dialog.show();
                }
            }
        });
        /**
         * 送礼
         */
        tvUserGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetUser != null) {
                    // Gifting yourself only shows a toast and leaves this dialog open. Otherwise
                    // the dialog closes even if opening the gift dialog threw.
                    if (targetUser.getWowo_id().equals(activity.getSafeUser().getWowo_id())) {
                        showToast(getResString(R.string.bukejizijisongliwu));
                    } else {
                        try {
                            HGiftDialog dialog;
                            if (gifts != null && gifts.size() > 0) {
                                dialog = new HGiftDialog(activity, micIndex, targetUser, null, roomId, gifts);
                            } else {
                                dialog = new HGiftDialog(activity, micIndex, targetUser, null, roomId);
                            }
                            dialog.show(activity.getSupportFragmentManager(), "tag");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                }
            }
        });
        /**
         * 进入个人详情页面
         */
        ivUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses userId, so it works before the profile has loaded.
                Intent intent = new Intent(activity, HUserPageActivity.class);
                intent.putExtra("wowoid", userId);
                activity.launchActivity(intent);
                dismiss();
            }
        });
        /**
         * 抱他上麦/抱起下麦
         */
        tvUserNext.setOnClickListener(new View.OnClickListener() {
            // Reads targetUser, so it does nothing until the 999999 reply has arrived.
            @Override
            public void onClick(View v) {
                if (targetUser == null) {
                    return;
                }
                // The dialogType 10 path posts a JS callback instead of a mic event. Every path
                // ends in dismiss.
                if(dialogType == 10){
                    //类型10时通过JS回调事件处理
                    JsModel jsModel = new JsModel();
                    jsModel.setType("7");
                    jsModel.setRoom_id(roomId);
                    jsModel.setWowo_id(targetUser.getWowo_id());
                    String json = BaseJson.toJson(jsModel);
                    JsCallBackEvent callBackEvent = new JsCallBackEvent();
                    callBackEvent.setData(json);
                    EventUtil.post(callBackEvent);

                }else{
                    // A micIndex >= 0 means the target holds that mic slot, so a DownMicEvent for
                    // that index is posted; otherwise BaoMicDialogEvent is posted to invite the
                    // target.
                    if (micIndex >= 0) {
                        EventUtil.post(new DownMicEvent(false, targetUser.getWowo_id(), micIndex));
                    } else {
                        EventUtil.post(new BaoMicDialogEvent(targetUser.getWowo_id(), targetUser.getNickname()));

                    }
                }

                dismiss();
            }
        });
        /**
         * 踢他出房间
         */
        tvUserKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetUser != null) {
                    EventUtil.post(new GetOutEvent(targetUser.getWowo_id(), targetUser.getNickname()));
                    dismiss();
                }
            }
        });
        /**
         * 加入房间黑名单
         */
        tvUserJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a viewer whose identity is "master" or "admin", and only when adminIds was
                // supplied, gets past this check; otherwise the click does nothing.
                if ((activity.getSafeUser().getIdentity().equals("master") || activity.getSafeUser().getIdentity().equals("admin")) && adminIds != null) {
                    //对方是否为房主或管理员
                    boolean bl = false;
                    // The owner test compares userId with roomId and with roomId minus its first
                    // character; for example, a roomId of "a123" matches a userId of "123". roomId
                    // must therefore be non-null and non-empty here.
                    if (userId.equals(roomId) || userId.equals(roomId.substring(1))) {
                        bl = true;
                    } else {
                        // The loop keeps scanning after a match. It only sets bl, so the result is
                        // the same.
                        for (int i = 0; i < adminIds.size(); i++) {
                            if (userId.equals(adminIds.get(i))) {
                                bl = true;
                            }
                        }
                    }

                    if (!bl) {
                        HOkAndCancelDialog dialog = new HOkAndCancelDialog(activity, activity.getStrRes(R.string.laheihoutabunengjinr), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                EventUtil.post(new SetRoomBlackEvent(userId));
                                dismiss();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        dialog.show();
                    } else {
                        showToast(getResString(R.string.please_cancel_admin));

                    }
                }
            }
        });
        /**
         * 举报
         */
        ivUserReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserActions(userId);
                dismiss();
            }
        });
        /**
         * 装扮
         */
        tvUserDress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCommonUtil.logNinePatchChunk(activity, R.drawable.shendanbg);
            }
        });
        /**
         * 私信
         */
        tvUserMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat without checking no_stranger_msg. The 100021 reply swaps in a
                // listener that does check it.
                if (targetUser != null) {
                    YxSendMsgManager.getInstance().openChatByAccount(activity, targetUser.getYunxin_accid());
                    dismiss();
                }
            }
        });
        /**
         * 设置为管理员
         */
        tvUserAdministratorTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The current label carries the state: the cancel-administrator text means
                    // revoke and anything else means grant. For example, after a successful 990001
                    // reply a click calls setAdmin(false).
                    CharSequence sequence = tvUserAdministratorTwo.getText();
                    if (sequence != null && sequence.equals(getResString(R.string.cancel_administrator))) {
                        setAdmin(false);
                    } else {
                        setAdmin(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Listeners are bound before any branch, so they exist whatever layout follows. Whichever
     * branch runs, loadUserInfo runs last.
     */
    public final void applyViewPermissions() {
        bindClickListeners();


        // In type 10 the kick, blacklist and admin buttons are hidden before the self/other split,
        // so neither branch below has to hide them again.
        if(dialogType == 10){
            //类型10：隐藏踢人、禁麦与管理员设置
            tvUserKick.setVisibility(View.GONE);
            tvUserJoin.setVisibility(View.GONE);

            //设置管理员
            tvUserAdministratorOne.setVisibility(View.GONE);
            tvUserAdministratorTwo.setVisibility(View.GONE);

            // The viewer is looking at their own card when their wowo_id equals userId.
            if (activity.getSafeUser().getWowo_id().equals(userId)) {//自己
                ivUserReport.setVisibility(View.GONE);
                tvUserDress.setVisibility(View.VISIBLE);
                llUserBottom.setVisibility(View.GONE);
                vUserLine.setVisibility(View.GONE);
                // Only -999 hides the mic action for yourself. Any other value, including other
                // negatives, keeps tvUserNext visible.
                if (micIndex != -999) {
                    //自己是嘉宾
                    tvUserNext.setVisibility(View.VISIBLE);
                    rlUserOperate.setVisibility(View.VISIBLE);
                } else {
                    //自己是听众
                    tvUserNext.setVisibility(View.GONE);
                    rlUserOperate.setVisibility(View.GONE);
                }
            } else {//他人
                ivUserReport.setVisibility(View.VISIBLE);
                tvUserDress.setVisibility(View.GONE);
                // In type 10 another user's card never gets the operate row, and no admin lookup
                // is made.
                rlUserOperate.setVisibility(View.GONE);
                llUserBottom.setVisibility(View.VISIBLE);
                vUserLine.setVisibility(View.VISIBLE);
            }

        }else {
            if (activity.getSafeUser().getWowo_id().equals(userId)) {//自己
                ivUserReport.setVisibility(View.GONE);
                tvUserDress.setVisibility(View.VISIBLE);
                llUserBottom.setVisibility(View.GONE);
                vUserLine.setVisibility(View.GONE);
                tvUserKick.setVisibility(View.GONE);
                tvUserJoin.setVisibility(View.GONE);
                //设置管理员
                tvUserAdministratorOne.setVisibility(View.GONE);
                tvUserAdministratorTwo.setVisibility(View.GONE);
                if (micIndex != -999) {
                    //自己是嘉宾
                    tvUserNext.setVisibility(View.VISIBLE);
                    rlUserOperate.setVisibility(View.VISIBLE);
                } else {
                    //自己是听众
                    tvUserNext.setVisibility(View.GONE);
                    rlUserOperate.setVisibility(View.GONE);
                }
            } else {//他人
                ivUserReport.setVisibility(View.VISIBLE);
                tvUserDress.setVisibility(View.GONE);
                llUserBottom.setVisibility(View.VISIBLE);
                vUserLine.setVisibility(View.VISIBLE);
                // The viewer counts as owner when their wowo_id equals roomId. Non-owners start
                // with every operation hidden, and checkAdminStatus may then reveal some of them.
                if (!activity.getSafeUser().getWowo_id().equals(roomId)) {//我不是房主
                    tvUserNext.setVisibility(View.GONE);
                    rlUserOperate.setVisibility(View.GONE);
                    tvUserKick.setVisibility(View.GONE);
                    tvUserJoin.setVisibility(View.GONE);
                    //设置管理员
                    tvUserAdministratorOne.setVisibility(View.GONE);
                    tvUserAdministratorTwo.setVisibility(View.GONE);
                    //判断我是否是房间管理员身份
                    checkAdminStatus();
                } else {//我是房主
                    //操作
                    rlUserOperate.setVisibility(View.VISIBLE);
                    tvUserNext.setVisibility(View.VISIBLE);
                    tvUserKick.setVisibility(View.VISIBLE);
                    tvUserJoin.setVisibility(View.VISIBLE);
                    //设置管理员
                    tvUserAdministratorOne.setVisibility(View.GONE);
                    tvUserAdministratorTwo.setVisibility(View.VISIBLE);
                    // Same rule as the 5155 reply: a micIndex >= 0 shows the kick-from-mic text.
                    // For example, a micIndex of 2 shows kick and -999 shows invite.
                    if (micIndex >= 0) {
                        tvUserNext.setText(activity.getStrRes(R.string.kick_to_mic));
                    } else {
                        tvUserNext.setText(activity.getStrRes(R.string.invite_to_mic));
                    }
                    // This is the default grant label. A successful loadRoomAdminStatus reply
                    // replaces it with the cancel text.
                    tvUserAdministratorTwo.setText(R.string.invite_to_be_administrator);
                    loadRoomAdminStatus();//判断用户是否是房间管理员
                }

            }
        }




        // Runs on every branch, after the permission checks have been started.
        loadUserInfo();//用户信息

    }


}
