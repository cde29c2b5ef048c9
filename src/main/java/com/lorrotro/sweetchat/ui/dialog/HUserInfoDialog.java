/*
 * Shows a chat-room user's profile as a bottom dialog and sets up the actions on it: gifts, mic
 * control, kicking out, room blacklist, friend requests, private chat and a report/blacklist menu.
 * Every network call goes through the inherited request method with a numeric code. The callback
 * from initCallback parses the reply by that code and then handles it in onSuccess. When the
 * user-detail reply (code 100001) succeeds, it stores userModel, fills in the views and attaches
 * most click handlers. For anyone other than the current user, it then sends three relation
 * queries, and their replies attach the menu, add-friend and message handlers. Fields such as
 * wowoId, micPosition, nickname, roomBlackList and giftList are read but never assigned here, so
 * callers must set them before the buttons are used.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseUserDialogEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalInfoModel;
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
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * activity, callback, request and getCommonParams are not declared here, so they come from
 * BaseDialog. This class only supplies the callback and the view logic.
 */
public class HUserInfoDialog extends BaseDialog {
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;
    @Bind(R.id.iv_sex)
    public ImageView ivSex;
    @Bind(R.id.ll_nickname)
    public LinearLayout llNickname;
    @Bind(R.id.tv_id)
    public TextView tvId;
    @Bind(R.id.ll_id_xunzhang)
    public LinearLayout llIdXunzhang;
    @Bind(R.id.btn_downmic)
    public TextView btnDownmic;
    @Bind(R.id.ll_myself)
    public LinearLayout llMyself;
    @Bind(R.id.btn_add_friend)
    public TextView btnAddFriend;
    @Bind(R.id.btn_to_msg)
    public TextView btnToMsg;
    @Bind(R.id.btn_gift)
    public TextView btnGift;
    @Bind(R.id.ll_btn_user)
    public LinearLayout llBtnUser;
    @Bind(R.id.btn_1)
    public TextView btn1;
    @Bind(R.id.btn_getout_room)
    public TextView btnGetoutRoom;
    @Bind(R.id.btn_join_roomblack)
    public TextView btnJoinRoomblack;
    @Bind(R.id.ll_btn_admin)
    public LinearLayout llBtnAdmin;

    @Bind(R.id.rl_menu)
    public RelativeLayout rlMenu;

    @Bind(R.id.iv_icon)
    public ImageView ivIcon;
    //挂饰
    @Bind(R.id.svga_head)
    public SVGAImageView svgaHead;


    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;


    @Bind(R.id.ll_user_1)
    public LinearLayout llUser1;
    @Bind(R.id.ll_user_2)
    public LinearLayout llUser2;
    @Bind(R.id.ll_user_3)
    public LinearLayout llUser3;
    //等级
    @Bind(R.id.rv_level)
    public RecyclerView rvLevel;

    /**
     * Passed to setContentView in onCreate, so it must already hold the inflated layout before the
     * dialog is first shown.
     */
    public View contentView;
    /**
     * Copied from userModel when the detail reply arrives. The chat and add-friend code reads the
     * account from userModel directly, not from this field.
     */
    public String yunxinAccid;


    /**
     * Id of the user the dialog is about. The menu, the report screen, the user page link, the
     * room-black action and the kick event all use it, not userModel's own id.
     */
    public String wowoId;
    /**
     * Stays null until reply 100001 succeeds. The query methods, sendAddFriendMessage and every
     * handler set up in that reply dereference it.
     */
    public UserModel userModel;
    public SVGAParser svgaParser;
    /**
     * Set to true or false by the 5155 reply. The same reply reveals llBtnAdmin when it is true.
     */
    public boolean isAdmin;
    /**
     * A value of 0 or more means the user is on that mic slot, so btn1 posts a DownMicEvent. A
     * negative value makes btn1 post a BaoMicDialogEvent instead.
     */
    public int micPosition; //当前所在麦位
    /**
     * Compared with wowoId by the room-black button. It must be non-null and non-empty when that
     * button is used by a master or admin.
     */
    public String nickname;
    /**
     * While this is null, the room-black button does nothing even for masters and admins.
     */
    public List<String> roomBlackList;
    /**
     * Passed to HGiftDialog only when it has at least one entry. Otherwise the shorter constructor
     * is used.
     */
    public List<GiftModel> giftList;

    /**
     * Opens a bottom sheet with two items: report, and then either remove-from-blacklist or
     * add-to-blacklist. Which one appears depends on isBlacklisted, which comes from the 100003
     * reply.
     */
    public void showMoreMenu(boolean isBlacklisted, final String targetWowoId) {
        HBottomDialog sheetDialog = new HBottomDialog(activity);
        sheetDialog.buildDialog();
        sheetDialog.setCancelable(true);
        sheetDialog.setCanceledOnTouch(true);
        sheetDialog.addItem(activity.getString(R.string.report), HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The report screen gets the target id under the extra key "towowoid".
                Intent intent = new Intent(activity, HJuBaoActivity.class);
                intent.putExtra("towowoid", targetWowoId);
                activity.launchActivity(intent);
            }
        });
        // Exactly one blacklist item is added. Each one opens its own confirmation dialog before
        // any request is sent.
        if (isBlacklisted)
            sheetDialog.addItem(activity.getString(R.string.remove_blacklist), HBottomDialog.SheetItemColor.Blue, new RemoveBlacklistListener(this, targetWowoId));
        else
            sheetDialog.addItem(activity.getString(R.string.add_blacklist), HBottomDialog.SheetItemColor.Blue, new AddBlacklistListener(this, targetWowoId));

        sheetDialog.show();
    }

    /**
     * Sends SET_RELATION from the current user to the target with status "4". That is the same
     * status value queryRelationStatus4 reads back. The reply code 20005 has no case in either
     * switch of initCallback, so only a failure produces visible feedback, through onError.
     */
    public void addToBlacklist(String targetWowoId) {
        HashMap map = getCommonParams();
        map.put("wowo_id", activity.getUser_2().getWowo_id());
        map.put("to_wowo_id", targetWowoId);
        map.put("status", "4");
        request("POST", InterfaceAddress.SET_RELATION, map, 20005);
    }

    /**
     * Same request as addToBlacklist, but with status "7". It is also tagged 20005, so a success
     * changes nothing on screen.
     */
    public void removeFromBlacklist(String targetWowoId) {
        HashMap map = getCommonParams();
        map.put("wowo_id", activity.getUser_2().getWowo_id());
        map.put("to_wowo_id", targetWowoId);
        map.put("status", "7");
        request("POST", InterfaceAddress.SET_RELATION, map, 20005);
    }

    /**
     * Passes null to BaseDialog. onCreate and every handler read activity and contentView, so both
     * must be non-null by the time the dialog is shown.
     */
    protected HUserInfoDialog() {
        super(null);
    }

    @Override
    public void initCallback() {
        // One callback serves every request this dialog makes. The request code chooses both the
        // parse type and the handling branch.
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {
                // Any code without a case, such as 20005, returns null.
                Object object = null;
                switch (requestCode) {
                    case 5155: //查询是否是管理员
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;

                    case 100001://根据ID获取用户详情
                        object = JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;

                    // Both relation-list queries, status 0 and status 4, reply with a list of
                    // users, so they share one parse type.
                    case 100002:
                    case 100003://黑名单列表
                        object = JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                        break;

                    case 100021://获取好友信息
                        object = JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        break;

                    case 100022://添加好友
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;

                    case 10000499:
                        object = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                }
                return object;
            }

            @Override
            public void onSuccess(int requestCode, Object object) {
                switch (requestCode) {
                    case 100001://查询用户详情
                        // Casting a null object is legal in Java, so the null check right after
                        // still works as intended.
                        ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) object;
                        if (object != null) {
                            if (response.isSuccessed()) {
                                userModel = response.getResult();
                                onFriendActionDone();
                                btnGift.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stops users from sending a gift to themselves. In every
                                        // other case the dialog closes, even if opening the gift
                                        // dialog threw.
                                        if (userModel.getWowo_id().equals(activity.getUser_2().getWowo_id())) {
                                            showToast(getResString(R.string.bukejizijisongliwu));
                                        } else {
                                            try {
                                                HGiftDialog hGiftDialog = (giftList != null && giftList.size() > 0) ? new HGiftDialog(activity, micPosition, userModel, null, nickname, giftList) : new HGiftDialog(activity, micPosition, userModel, null, nickname);
                                                hGiftDialog.show(activity.getSupportFragmentManager(), "tag");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            dismiss();
                                        }

                                    }
                                });

                                tvNickname.setText(userModel.getNickname());

                                // Only sex 1 gets the boy icon. Any other value, including 0,
                                // shows the girl icon.
                                if (userModel.getSex() == 1) {
                                    ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                                } else {
                                    ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                                }

                                List<MedalInfoModel> medalInfoModelList = buildMedalList(userModel);
                                showMedalList(medalInfoModelList, rvLevel);

                                // Shows the first non-empty id in this order: good_userid, then
                                // v_goodid, then wowo_id. For example, an empty good_userid with
                                // v_goodid "888" shows "ID:888".
                                if (!StringUtils.isEmpty(userModel.getGood_userid())) {
                                    tvId.setText("ID:" + userModel.getGood_userid());
                                } else if (!StringUtils.isEmpty(userModel.getV_goodid())) {
                                    tvId.setText("ID:" + userModel.getV_goodid());
                                } else {
                                    tvId.setText("ID：" + userModel.getWowo_id() + "");
                                }
                                yunxinAccid = userModel.getYunxin_accid();
                                activity.loadCircleImage(userModel.getIcon_url(), ivIcon);

                                // Viewing your own card skips the relation queries. As a result,
                                // rlMenu, btnToMsg and btnAddFriend never get listeners from this
                                // class.
                                if (!userModel.getWowo_id().equals(activity.getUser_2().getWowo_id())) {//自己看自己不查询
                                    queryRelationStatus0();
                                    queryRelationStatus4();//黑名单信息
                                    queryFriendGroup();//查询好友信息
                                }

                                ivIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(activity, HUserPageActivity.class);
                                        intent.putExtra("wowoid", wowoId);
                                        activity.launchActivity(intent);
                                        dismiss();
                                    }
                                });

                                // headwear_ids is split on "###", and the second piece is loaded
                                // as an SVGA URL. With fewer than two pieces, or a bad URL, the
                                // exception is caught and the view made visible just above is
                                // hidden again.
                                if (!StringUtils.isEmpty(userModel.getHeadwear_ids())) {
                                    try {
                                        svgaParser = new SVGAParser(activity);
                                        svgaHead.setVisibility(View.VISIBLE);
                                        String[] s = userModel.getHeadwear_ids().split("###");
                                        svgaParser.parse(new URL(s[1]), new SVGAParser.ParseCompletion() {
                                            @Override
                                            public void onComplete(SVGAVideoEntity videoItem) {
                                                // Runs when parsing finishes. A failure while
                                                // building the drawable or starting playback only
                                                // prints the stack trace.
                                                try {
                                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                                    svgaHead.setImageDrawable(drawable);
                                                    svgaHead.startAnimation();
                                                } catch (Exception ignored) {
                                                    ignored.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError() {

                                            }


                                        });
                                    } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                        svgaHead.setVisibility(View.INVISIBLE);
                                    }
                                }


                                // micPosition 2 posts a DownMicEvent for the shown user with the
                                // flag false. micPosition -1 posts a BaoMicDialogEvent carrying
                                // the user's id and nickname.
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (micPosition >= 0) {
                                            EventUtil.post(new DownMicEvent(false, userModel.getWowo_id(), micPosition));
                                        } else {
                                            EventUtil.post(new BaoMicDialogEvent(userModel.getWowo_id(), userModel.getNickname()));
                                        }
                                        dismiss();
                                    }
                                });

                                // Unlike btn1, this passes the logged-in user's id with the flag
                                // true, together with the dialog's micPosition.
                                btnDownmic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventUtil.post(new DownMicEvent(true, activity.getSafeUser().getWowo_id(), micPosition));
                                        dismiss();
                                    }
                                });

                                btnGetoutRoom.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventUtil.post(new GetOutEvent(userModel.getWowo_id(), userModel.getNickname()));
                                        dismiss();
                                    }
                                });

                                btnJoinRoomblack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the "master" or "admin" identity, with
                                        // roomBlackList loaded, gets past this check. Any other
                                        // combination makes the tap do nothing.
                                        if ((activity.getUser_2().getIdentity().equals("master") ||
                                                activity.getUser_2().getIdentity().equals("admin")) && roomBlackList != null) {

                                            boolean isOldBlack = false;
                                            // The user counts as already blacklisted if wowoId
                                            // equals nickname, equals nickname minus its first
                                            // character, or appears in roomBlackList. For example,
                                            // wowoId "123" with nickname "x123" matches, and no
                                            // dialog opens.
                                            if (wowoId.equals(nickname) || wowoId.equals(nickname.substring(1))) {
                                                isOldBlack = true;
                                            } else {
                                                //查询ID看是不是黑名单
                                                for (int i = 0; i < roomBlackList.size(); i++) {
                                                    if (wowoId.equals(roomBlackList.get(i))) {
                                                        isOldBlack = true;
                                                    }
                                                }
                                            }
                                            // Only a user who is not already listed gets the
                                            // confirmation. Confirming posts SetRoomBlackEvent and
                                            // closes this dialog.
                                            if (!isOldBlack) {//不是旧黑名单
                                                HOkAndCancelDialog dialog = new HOkAndCancelDialog(activity, activity.getStrRes(R.string.laheihoutabunengjinr), new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        postRoomBlackEvent(wowoId);
                                                        dismiss();
                                                    }

                                                    @Override
                                                    public void onClickCancel() {

                                                    }
                                                });
                                                dialog.show();
                                            }
                                        }
                                    }
                                });


                            } else {
                                // The server's own message is appended to the generic error text.
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response.getMsg());
                            }
                        } else {
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;

                    // Handles the admin check. Success reveals the admin button row. Failure only
                    // clears isAdmin and leaves the row's visibility unchanged.
                    case 5155:
                        ApiStringResponse stringResponse = (ApiStringResponse) object;
                        if (stringResponse != null) {
                            if (stringResponse.isSuccessed()) {
                                isAdmin = true;
                                llBtnAdmin.setVisibility(View.VISIBLE);
                            } else {
                                isAdmin = false;
                            }
                        } else {
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;


                    // Reply to queryRelationStatus0. Only a failure or a null reply shows anything
                    // to the user.
                    case 100002:
                        ApiListResponse<UserModel> response_0 = (ApiListResponse<UserModel>) object;
                        if (object != null) {
                            if (response_0.isSuccessed()) {
                                List<UserModel> list = response_0.getResult();
                                if (list != null) {
                                    int size = list.size();
                                }
                            } else {
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response_0.getMsg());
                            }
                        } else {
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;

                    // Reply to queryRelationStatus4. A non-empty list means the target has that
                    // relation with the current user, so the menu offers removal. Until this reply
                    // arrives, tapping rlMenu does nothing.
                    case 100003://查询黑名单
                        ApiListResponse<UserModel> response_4 = (ApiListResponse<UserModel>) object;
                        if (object != null) {
                            if (response_4.isSuccessed()) {
                                List<UserModel> list = response_4.getResult();
                                if (list != null && list.size() > 0) {
                                    rlMenu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showMoreMenu(true, wowoId);
                                        }
                                    });
                                } else {
                                    rlMenu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showMoreMenu(false, wowoId);
                                        }
                                    });
                                }
                            } else {
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response_4.getMsg());
                            }
                        } else {
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;
                    case 100021://查询好友列表
                        ApiObjResponse<FriendGroup> response_g = (ApiObjResponse<FriendGroup>) object;
                        boolean isFriend = false;
                        if (object != null) {
                            if (response_g.isSuccessed()) {
                                FriendGroup friendGroup = response_g.getResult();
                                // The target counts as a friend if either the offline list or the
                                // online list has anyone in it. Friends have the add-friend row
                                // (llUser1) hidden, and only non-friends get an add button
                                // listener.
                                if (friendGroup != null && (friendGroup.getOffline_user().size() > 0 || friendGroup.getOnline_user().size() > 0)) {
                                    isFriend = true;
                                    llUser1.setVisibility(View.GONE);
                                } else {
                                    llUser1.setVisibility(View.VISIBLE);
                                    btnAddFriend.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the friend-application dialog. The
                                            // AddFriendCallBack sends the custom add-friend notice
                                            // once the application is made.
                                            new HApplyFriendDialog(activity, activity.getUser_2().getWowo_id(), userModel.getWowo_id(), new AddFriendCallBack() {
                                                @Override
                                                public void onAddFriend() {
                                                    sendAddFriendMessage(); // 添加好友消息
                                                }
                                            }).show();
                                        }
                                    });
                                }
                            } else {
                                showToast(activity.getStrRes(R.string.user_page_error_net) + response_g.getMsg());
                            }
                        } else {
                            showToast(activity.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }


                        // btnToMsg is wired even when the reply failed or was null. In those cases
                        // isFriend stays false, so a user who refuses stranger messages cannot be
                        // messaged from here.
                        final boolean finalIsFriend = isFriend;
                        btnToMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // no_stranger_msg 1 allows chat only with friends. Any other value
                                // always opens the chat.
                                if (userModel.getNo_stranger_msg() == 1) {//不接受陌生人消息
                                    if (finalIsFriend) {//是好友了
                                        try {
                                            YxSendMsgManager.getInstance().openChatByAccount(activity, userModel.getYunxin_accid());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showToast(activity.getStrRes(R.string.user_page_im_error));
                                        }
                                    } else {
                                        showToast(getResString(R.string.duifangjujuejieshoumc));
                                    }
                                } else {
                                    try {
                                        YxSendMsgManager.getInstance().openChatByAccount(activity, userModel.getYunxin_accid());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast(activity.getStrRes(R.string.user_page_im_error));
                                    }
                                }
                            }
                        });

                        break;

                    // Closes the loading dialog, then on success shows a toast and sends the same
                    // add-friend notice as the application dialog does.
                    case 100022://添加好友 单点
                        activity.closeLoadingDialog();
                        stringResponse = (ApiStringResponse) object;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.user_page_success_add_friend));
                            sendAddFriendMessage(); // 添加好友消息
                        } else {
                            showToast(stringResponse.getMsg());
                        }
                        break;

                    // On success, shows a confirmation toast and posts GetOutEvent for wowoId,
                    // using the loaded user's nickname.
                    case 10000499:
                        activity.closeLoadingDialog();
                        stringResponse = (ApiStringResponse) object;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            ToastHelper.showToast(activity, activity.getStrRes(R.string.shezhichenggong_f6088e4ae24e551baa0f7a697b867695));
                            EventUtil.post(new GetOutEvent(wowoId, userModel.getNickname()));
                        } else {
                            showToast(stringResponse.getMsg());
                        }
                        break;
                }
            }

            // Every request code ends the same way: close any loading dialog and show a generic
            // network error.
            @Override
            public void onError(int requestCode, int error, Exception e) {
                activity.closeLoadingDialog();
                showToast(activity.getStrRes(R.string.wangluolianjieshibai_e07cc6651d71624afd582fc39a09f438));
            }
        };
    }

    /**
     * Each SVGA call has its own try, so a failure in one does not skip the other or the teardown
     * below. Every action handler routes through here, so each one also unregisters from EventUtil
     * and posts ActivityOnResumeEvent.
     */
    @Override
    public void dismiss() {
        try {
            svgaHead.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            svgaHead.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        svgaParser = null;
        super.dismiss();
        EventUtil.unregister(this);
        EventUtil.post(new ActivityOnResumeEvent());
    }

    /**
     * Runs on the main thread, so any poster can close the dialog safely from any thread by
     * posting CloseUserDialogEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseUserDialogEvent(CloseUserDialogEvent closeUserDialogEvent) {
        LogUtil.logLong("接收到关闭用户信息对话框的事件");
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, the method returns before the content is set, leaving the
        // dialog without its view.
        if (activity.getWindow() == null)
            return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate. After that the window exists, so it can
        // be moved to the bottom, animated and made full-screen.
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A static class with an explicit dialog reference, so the sheet item points back only to this
     * dialog. Tapping it opens a confirmation before removeFromBlacklist runs.
     */
    private static class RemoveBlacklistListener implements HBottomDialog.OnSheetItemClickListener {
        private final HUserInfoDialog dialog;
        private final String targetWowoId;

        public RemoveBlacklistListener(HUserInfoDialog dialog, final String targetWowoId) {
            this.dialog = dialog;
            this.targetWowoId = targetWowoId;
        }

        @Override
        public void onClick(int which) {
            new HOkAndCancelDialog(dialog.activity, dialog.activity.getStrRes(R.string.user_page_del_black_confirm), new RemoveBlacklistConfirmCallback(this)).show();
        }

        private static class RemoveBlacklistConfirmCallback implements DialogOKCallBack {
            private final RemoveBlacklistListener listener;

            public RemoveBlacklistConfirmCallback(RemoveBlacklistListener listener) {
                this.listener = listener;
            }

            /**
             * Sends the removal request, then closes the profile dialog without waiting for the
             * reply.
             */
            @Override
            public void onClickOK() {
                listener.dialog.removeFromBlacklist(listener.targetWowoId);
                listener.dialog.dismiss();

            }

            @Override
            public void onClickCancel() {

            }
        }
    }

    /**
     * Mirrors RemoveBlacklistListener, but confirms with the add-blacklist warning text and calls
     * addToBlacklist.
     */
    private static class AddBlacklistListener implements HBottomDialog.OnSheetItemClickListener {
        private final HUserInfoDialog dialog;
        private final String targetWowoId;

        public AddBlacklistListener(HUserInfoDialog dialog, final String targetWowoId) {
            this.dialog = dialog;
            this.targetWowoId = targetWowoId;
        }

        @Override
        public void onClick(int which) {
            new HOkAndCancelDialog(dialog.activity, dialog.activity.getStrRes(R.string.laheihoutabunengsixi_6d714531db8b3d0c6349f694bf8d7013), new AddBlacklistConfirmCallback(this)).show();
        }

        private static class AddBlacklistConfirmCallback implements DialogOKCallBack {

            private final AddBlacklistListener listener;

            public AddBlacklistConfirmCallback(AddBlacklistListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClickOK() {

                // Sends the add request, then closes the profile dialog right away.
                listener.dialog.addToBlacklist(listener.targetWowoId);
                listener.dialog.dismiss();
            }

            @Override
            public void onClickCancel() {

            }
        }
    }

    /**
     * Needs userModel to be loaded. Its reply comes back as code 100002.
     */
    public final void queryRelationStatus0() {
        HashMap map = getCommonParams();
        map.put("wowo_id", activity.getUser_2().getWowo_id());
        map.put("to_wowo_id", userModel.getWowo_id());
        map.put("status", "0");
        request("POST", InterfaceAddress.QUERY_RELATION, map, 100002);
    }

    /**
     * Queries the same relation endpoint with status "4". The reply, code 100003, decides which
     * blacklist item the menu offers.
     */
    public final void queryRelationStatus4() {
        HashMap map = getCommonParams();
        map.put("wowo_id", activity.getUser_2().getWowo_id());
        map.put("to_wowo_id", userModel.getWowo_id());
        map.put("status", "4");
        request("POST", InterfaceAddress.QUERY_RELATION, map, 100003);
    }

    public final void onFriendActionDone() {
    }


    /**
     * Status "2" marks the friend relation. The reply, code 100021, decides whether the add-friend
     * row shows.
     */
    public final void queryFriendGroup() {
        HashMap map = getCommonParams();
        map.put("wowo_id", activity.getUser_2().getWowo_id());
        map.put("to_wowo_id", userModel.getWowo_id());
        map.put("status", "2");//好友关系
        request("POST", InterfaceAddress.QUERY_RELATION, map, 100021);
    }

    /*
     * 发送添加好友的通知消息
     */
    public final void sendAddFriendMessage() {
        // Builds a custom peer-to-peer notice with state "1" addressed to the shown user's
        // account. History is disabled in the config, and the local copy is deleted right after
        // sending, so the notice does not stay in the sender's chat. The false argument sends it
        // as a new message, not a resend.
        AddFriendAttachment addFriendAttachment = new AddFriendAttachment();
        addFriendAttachment.setState("1");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage msg = MessageBuilder.createCustomMessage(userModel.getYunxin_accid(), SessionTypeEnum.P2P, activity.getString(R.string.msg_add_friend_attachment), addFriendAttachment, config);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
    }

    /**
     * Adds medals in a fixed order: wealth, charm, online and active level images, skipping any
     * blank one, then the user's own medals. For example, wealth and online images plus two user
     * medals give four items in that order. A null user gives an empty list.
     */
    public final List<MedalInfoModel> buildMedalList(UserModel userModel) {
        List<MedalInfoModel> medalInfoModelList = new ArrayList<>();
        if (userModel != null) {
            //财富等级勋章
            String wealth = userModel.getWealth_level_img();
            if (!StringUtil.isBlank(wealth)) {
                MedalInfoModel bean = new MedalInfoModel();
                bean.setImg(wealth);
                medalInfoModelList.add(bean);
            }
            //魅力等级勋章
            String charm = userModel.getCharm_level_img();
            if (!StringUtil.isBlank(charm)) {
                MedalInfoModel bean = new MedalInfoModel();
                bean.setImg(charm);
                medalInfoModelList.add(bean);
            }
            //在线等级勋章
            String online = userModel.getOnline_level_img();
            if (!StringUtil.isBlank(online)) {
                MedalInfoModel bean = new MedalInfoModel();
                bean.setImg(online);
                medalInfoModelList.add(bean);
            }
            //活跃等级勋章
            String activeIcon = userModel.getActive_icon_img();
            if (!StringUtil.isBlank(activeIcon)) {
                MedalInfoModel bean = new MedalInfoModel();
                bean.setImg(activeIcon);
                medalInfoModelList.add(bean);
            }
            //用户勋章
            List<MedalInfoModel> userMedal = userModel.getUser_medal();
            if (userMedal != null && userMedal.size() > 0) {
                medalInfoModelList.addAll(userMedal);
            }
        }
        return medalInfoModelList;
    }

    /**
     * Each call creates a new horizontal adapter and binds it to the view, replacing any earlier
     * one. A null RecyclerView makes the call do nothing.
     */
    public final void showMedalList(List<MedalInfoModel> list, RecyclerView rvMedal) {
        if (rvMedal != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMedal.setLayoutManager(layoutManager);
            rvMedal.setHasFixedSize(true);
            BaseQuickAdapter<MedalInfoModel, BaseViewHolder> mAdapter = new MedalInfoAdapter(activity);
            mAdapter.bindToRecyclerView(rvMedal);
            mAdapter.setNewData(list);

            rvMedal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the room-black request as an event instead of calling the server directly.
     */
    public final void postRoomBlackEvent(String wowoId) {
        EventUtil.post(new SetRoomBlackEvent(wowoId));
    }
}
