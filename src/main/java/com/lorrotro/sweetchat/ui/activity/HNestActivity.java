/*
 * Shows one couple's shared space ("nest"), identified by a wowo_id from the launching intent. It
 * fetches the detail with request code 600016 and redraws titles, counters, avatars, headwear
 * animations, the background and the message-board preview from the result. Whether the current
 * user is one of the two members decides which controls are shown: members get sign-in,
 * anniversary, gift and background editing, and visitors get like and leave-message. Likes, sent
 * gifts and outside events all trigger another 600016 detail request, so the screen is rebuilt
 * from the server after every change. Gift effects run through two queues, one of SVGA animations
 * and one of rising gift images, and each entry starts the next one when it finishes. Background
 * changes go through an image picker, a compressed multipart upload on a worker thread, and then a
 * 600022 result.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GiftCpEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.NestChangeEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestLeaveListModel;
import com.lorrotro.sweetchat.model.NestModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestCalendarDialog;
import com.lorrotro.sweetchat.ui.dialog.HNestNameDialog;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jsoup.helper.StringUtil;

/**
 * Views are filled by ButterKnife in initView, request results arrive through mCallback from
 * initNetCallback, and the EventBus subscribers all run on the main thread.
 */
public class HNestActivity extends BaseActivity {

    /**
     * Created in initView and used only by playGiftSvga. If initView has not run, playGiftSvga
     * hits a null here and its catch swallows it.
     */
    public SVGAParser svgaParser;

    @Bind(R.id.iv_title)
    public ImageView ivTitle;
    @Bind(R.id.ll_title)
    public LinearLayout llTitle;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.tv_heart)
    public TextView tvHeart;
    @Bind(R.id.tv_praise)
    public TextView tvPraise;
    @Bind(R.id.iv_photo_left)
    public ImageView ivPhotoLeft;
    @Bind(R.id.iv_photo_right)
    public ImageView ivPhotoRight;
    @Bind(R.id.tv_day)
    public TextView tvDay;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_bg)
    public ImageView ivBg;
    @Bind(R.id.svga_head_left)
    public SVGAImageView svgaHeadLeft;
    @Bind(R.id.svga_head_right)
    public SVGAImageView svgaHeadRight;
    @Bind(R.id.iv_all)
    public ImageView ivAll;
    @Bind(R.id.v_all)
    public View vAll;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.tv_board_msg)
    public TextView tvBoardMsg;
    @Bind(R.id.iv_cp_tag)
    public ImageView ivCpTag;
    @Bind(R.id.ll_board)
    public LinearLayout llBoard;
    @Bind(R.id.fl_sign)
    public FrameLayout flSign;
    @Bind(R.id.fl_anniversary)
    public FrameLayout flAnniversary;
    @Bind(R.id.fl_gift)
    public FrameLayout flGift;
    @Bind(R.id.fl_like)
    public FrameLayout flLike;
    @Bind(R.id.fl_message)
    public FrameLayout flMessage;
    @Bind(R.id.fl_wall)
    public FrameLayout flWall;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    @Bind(R.id.sv_heart)
    public SVGAImageView svHeart;
    @Bind(R.id.iv_cp_tag_new)
    public ImageView ivCpTagNew;
    @Bind(R.id.tv_Recording)
    public TextView tvRecording;
    @Bind(R.id.svga_gift)
    public SVGAImageView svgaGift;
    @Bind(R.id.sv_temp)
    public LockableScrollView svTemp;
    @Bind(R.id.iv_gift_send)
    public ImageView ivGiftSend;

    /**
     * Id of the nest owner whose space is shown, read from the "wowo_id" intent extra. Every
     * detail refresh sends it, and initValue skips the first request when it is blank.
     */
    public String wowoId;
    /**
     * First set in initParam by comparing the current user's id with wowoId. A successful detail
     * response sets it to true when the current user is either the left or the right member.
     * Several click handlers act only when it is true, and flLike acts only when it is false.
     */
    public boolean isOwnNest;
    /**
     * Latest detail from the server. It stays null until the first 600016 success, so handlers
     * that need it do nothing before then.
     */
    public NestModel nest;
    /**
     * The other member of the nest, built from the detail response only when the current user is a
     * member. flGift does nothing while it is null.
     */
    public UserModel partnerUser;
    /**
     * Local path of the picked background. The upload thread reads it, and after a successful
     * 600022 reply it is loaded into ivAll as it is, without waiting for a server URL.
     */
    public String imagePath;//临时存放选择的背景图片路径

    /**
     * Parsed gift animations waiting for svgaGift. playGiftSvga appends to it and
     * playNextGiftAnimation takes items from index 0, so animations play in the order their
     * parsing finished.
     */
    public List<SVGADrawable> giftAnimationQueue = new ArrayList<>();
    /**
     * Gift image URLs waiting to fly up on ivGiftSend, in the order the gifts succeeded.
     */
    public List<String> giftImageQueue = new ArrayList<>();
    /**
     * True from the moment showNextGiftImage starts an image until it finds the queue empty.
     * Callers start the chain only when this is false, so two chains never run on ivGiftSend at
     * once.
     */
    private boolean giftImageShowing = false;
    /**
     * Pixel size used to stretch svgaGift over the whole screen. It is set once in initView.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int statusBarHeight = 0;

    /**
     * Any GiftCpEvent only re-requests the nest detail. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftCpEvent(GiftCpEvent event) {
        try {
            HashMap map = getBaseParams();
            map.put("wowo_id", wowoId);
            map.put("login_user", getUser_2().getWowo_id());
            startHttp("POST", InterfaceAddress.NEST_DETAIL, map, 600016);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 送礼弹框的回调接收
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(final GiftSendDialogEvent event) {
        try {
            // Reacts only to dialog events of open type 3, the same number flGift passes to
            // HGiftDialog. The gift parameters come ready-made from the dialog and are posted as
            // they are with request code 700020.
            if (event != null && event.getOpenType() == 3) {
                HashMap map = event.getGiftMap();
                if (map != null) {
                    startHttp("POST", InterfaceAddress.SEND_GIFT, map, 700020);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {

    }

    /**
     * Registers every click handler. Most of them read nest or isOwnNest at click time, so their
     * behaviour follows the last detail response, not the state when initListener ran.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HNestActivity.this.finish();
            }
        });
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renaming is only offered to members and only after the detail has loaded. The
                // dialog gets the nest's ukey and current title.
                if (isOwnNest) {
                    if (nest != null) {
                        HNestNameDialog dialog = new HNestNameDialog(mContext);
                        Bundle bundle = new Bundle();
                        bundle.putString("ukey", nest.getUkey());
                        bundle.putString("title", nest.getTitle());
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "NestNameDialog");

                        goPoint("own_cp_editName");
                    }
                }
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.NEST_HELP);
                intent.putExtra("need_title", false);
                launchActivity(intent);

                goPoint("own_cp_click_shuoming");
            }
        });
        tvHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heart counter opens the heart screen only for members. For visitors a tap
                // does nothing.
                if (isOwnNest) {
                    if (nest != null) {
                        Intent nestHeartIntent = new Intent(HNestActivity.this, HNestHeartActivity.class);
                        nestHeartIntent.putExtra("ukey", nest.getUkey());
                        launchActivity(nestHeartIntent);

                        goPoint("own_cp_tiaodongXin");
                    }
                }
            }
        });
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    Intent praiseIntent = new Intent(HNestActivity.this, HNestPraiseActivity.class);
                    praiseIntent.putExtra("ukey", nest.getUkey());
                    launchActivity(praiseIntent);

                    goPoint("own_cp_xin");
                }
            }
        });
        ivPhotoLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    // Opens a profile only when that side has a non-blank id, so an empty seat in
                    // the nest is not clickable.
                    if (!StringUtil.isBlank(nest.getLeft_wowo_id())) {
                        Intent aIntent = new Intent(mContext, HUserPageActivity.class);
                        aIntent.putExtra("wowoid", nest.getLeft_wowo_id());
                        launchActivity(aIntent);
                    }
                }
            }
        });
        ivPhotoRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    if (!StringUtil.isBlank(nest.getRight_wowo_id())) {
                        Intent idIntent = new Intent(mContext, HUserPageActivity.class);
                        idIntent.putExtra("wowoid", nest.getRight_wowo_id());
                        launchActivity(idIntent);
                        goPoint("own_cp_click_otherHead");
                    }
                }
            }
        });
        // The sign-in calendar is for members only. It gets the current user's id, whether that
        // user is the right-hand member, and the space creation value from the detail.
        flSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnNest) {
                    if (nest != null) {
                        HNestCalendarDialog dialog = new HNestCalendarDialog(mContext);
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", getUser_2().getUser_id());
                        if (nest != null) {
                            // isRight is true only when the current user's id equals the right
                            // member's id. A left member, or a user missing from both sides, gets
                            // false.
                            bundle.putBoolean("isRight", getUser_2().getWowo_id().equals(nest.getRight_wowo_id()));
                            bundle.putString("space_create", nest.getSpace_create());
                        }
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "NestCalendarDialog");

                        goPoint("own_cp_daka");
                    }
                }
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a loaded nest with a ukey, because the upload later sends nest.getUkey().
                // The picked result comes back through onActivityResult.
                if (nest != null && !StringUtil.isBlank(nest.getUkey())) {
                    //CP更换背景
                    ImagePickerOption option = DefaultImagePickerOption.getDefault().setCrop(false);
                    // Single-image mode without crop; only the first returned image is uploaded.
                    // SELECT_PHOTO must match the check in onActivityResult.
                    option.setPickType(ImagePickerOption.PickType.Image).setMultiMode(false).setSelectMax(5).setShowCamera(true);
                    ImagePicker.getInstance().setOption(option);
                    Intent backIntent = new Intent(mContext, HImageGridActivity.class);
                    mContext.startActivityForResult(backIntent, SELECT_PHOTO);

                    goPoint("own_cp_click_editPhoto");
                }
            }
        });
        flAnniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    Intent anniversaryIntent = new Intent(mContext, HNestDayActivity.class);
                    anniversaryIntent.putExtra("ukey", nest.getUkey());
                    anniversaryIntent.putExtra("background", nest.getBackground());
                    anniversaryIntent.putExtra("leftIcon", nest.getLeft_icon_url());
                    anniversaryIntent.putExtra("rightIcon", nest.getRight_icon_url());
                    anniversaryIntent.putExtra("day", nest.getDays());
                    anniversaryIntent.putExtra("time", formatTimestamp(nest.getTime()));
                    launchActivity(anniversaryIntent);

                    goPoint("own_cp_jnr");
                }
            }
        });
        llBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    // If the "new message" badge is showing, opening the board resets the stored
                    // MSG_BOARD_NUM count to 0 and hides the badge. The next detail response then
                    // keeps it hidden until the count is raised again.
                    if (ivCpTagNew.getVisibility() == View.VISIBLE) {
                        SharedPreferencesUtils.setParam(mContext, "MSG_BOARD_NUM", 0);
                        ivCpTagNew.setVisibility(View.INVISIBLE);
                    }
                    Intent boardIntent = new Intent(mContext, HNestLeaveListActivity.class);
                    boardIntent.putExtra("ukey", nest.getUkey());
                    boardIntent.putExtra("wowo_id", wowoId);
                    boardIntent.putExtra("isMe", isOwnNest);
                    boardIntent.putExtra("background", nest.getBackground());
                    launchActivity(boardIntent);

                    goPoint("own_cp_liuyanban");
                }
            }
        });
        flGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // partnerUser is set only by a detail response in which the current user is a
                // member. Before that, taps are ignored. The 3 passed to the dialog is the open
                // type that giftSendDialogEvent checks when the dialog reports back.
                if (isOwnNest && partnerUser != null) {
                    try {
                        HGiftDialog taskDialog = new HGiftDialog(mContext, partnerUser, 3);
                        taskDialog.show(mContext.getSupportFragmentManager(), "giftSendDialog");

                        goPoint("own_cp_sendGift");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        flWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wallIntent = new Intent(mContext, HExclusiveGiftListActivity.class);
                wallIntent.putExtra("wowo_id", wowoId);
                launchActivity(wallIntent);

                goPoint("own_cp_giftWall");
            }
        });
        flLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visitors can like. A success reply (600017) triggers a fresh detail
                // request, so tvPraise updates from the server rather than being counted up here.
                if (!isOwnNest && nest != null) {
                    HashMap map = getBaseParams();
                    map.put("user_id", getUser_2().getUser_id());
                    map.put("ukey", nest.getUkey());
                    startHttp("POST", InterfaceAddress.NEST_LIKE, map, 600017);
                }
            }
        });
        flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving a message needs a ukey. isMe tells the editor whether the author is a
                // member.
                if (nest != null && !StringUtil.isBlank(nest.getUkey())) {
                    Intent leaveIntent = new Intent(mContext, HNestLeaveEditActivity.class);
                    leaveIntent.putExtra("ukey", nest.getUkey());
                    leaveIntent.putExtra("wowo_id", wowoId);
                    leaveIntent.putExtra("isMe", isOwnNest);
                    launchActivity(leaveIntent);
                }
            }
        });
        tvRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nest != null) {
                    Intent recordingIntent = new Intent(mContext, HCpRecordingActivity.class);
                    recordingIntent.putExtra("woId", wowoId);
                    launchActivity(recordingIntent);

                    goPoint("own_cp_giftList");
                }
            }
        });
    }

    /**
     * One callback serves every request of this screen, and the request code selects both the
     * parser and the success branch. To add a request, add a case in parseResponse and in
     * onSuccess under the same code.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String body) throws IOException {
                // Codes and their response types: 600016 nest detail into
                // ApiObjResponse<NestModel>, 600017 like and 600022 background into
                // ApiStringResponse, 700020 send gift into ApiObjResponse<SendGfitModel>. The
                // casts in onSuccess rely on these pairings.
                switch (requestCode) {
                    case 600016://cp详情
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<NestModel>>() {
                        });
                    case 600017://cp点赞
                        return JSON.parseObject(body, new TypeReference<ApiStringResponse>() {
                        });
                    case 600022://CP更换背景
                        return JSON.parseObject(body, new TypeReference<ApiStringResponse>() {
                        });
                    case 700020://送礼
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });
                }
                // An unknown request code is parsed to null. onSuccess has no case for it, so it
                // is ignored.
                return null;
            }

            @Override
            public void onError(int requestCode, int responseCode, Exception e) {
                // Closes any loading dialog, such as the one from uploadFile, and appends the
                // request code to the network-error toast, so that the failing call can be
                // identified.
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }

            @Override
            public void onSuccess(int requestCode, Object response) {
                switch (requestCode) {
                    case 600016:
                        try {
                            // A null result means the body could not be turned into a response
                            // object. A reply that is not a success, or has no result, shows the
                            // server's message and leaves the screen unchanged.
                            ApiObjResponse<NestModel> nestMsg = (ApiObjResponse<NestModel>) response;
                            if (nestMsg == null) {
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                break;
                            } else if (nestMsg.isSuccessed() && nestMsg.getResult() != null) {
                                NestModel n = nestMsg.getResult();
                                nest = n;
                                // Title, heart and praise counters change only when the new value
                                // is non-blank. Otherwise the text from an earlier response or
                                // from the layout stays.
                                if (!StringUtil.isBlank(n.getTitle())) {
                                    tvTitle.setText(n.getTitle());
                                }
                                if (!StringUtil.isBlank(n.getLoved())) {
                                    tvHeart.setText(n.getLoved());
                                }
                                if (!StringUtil.isBlank(n.getLike_num())) {
                                    tvPraise.setText(n.getLike_num());
                                }
                                String days = n.getDays();
                                if (!StringUtil.isBlank(days)) {
                                    // The wording of the day count depends on its value. "1" gives
                                    // "1 " plus the singular text. "2" gives "2 " plus the two-day
                                    // text, or that text alone in an Arabic locale. Any other
                                    // value, for example "15", gives "15 " plus the plural text.
                                    switch (days) {
                                        case "1":
                                            tvDay.setText(days + " " + getString(R.string.cp_day_one));
                                            break;
                                        case "2":
                                            if (LanguageUtil.isArabicLocale()) {
                                                tvDay.setText(getString(R.string.cp_day_two));
                                            } else {
                                                tvDay.setText(days + " " + getString(R.string.cp_day_two));
                                            }
                                            break;
                                        default:
                                            tvDay.setText(days + " " + getString(R.string.cp_days));
                                            break;
                                    }
                                }
                                // The board preview is updated only when the detail carries a
                                // latest comment. It shows "nickname:content", and the ivCpTag
                                // marker is visible only for comment type "2".
                                NestLeaveListModel board = n.getCp_space_comment();
                                if (board != null) {
                                    String content = board.getContent();
                                    String nickname = board.getNickname();
                                    String type = board.getType();
                                    if (!StringUtil.isBlank(content)) {
                                        tvBoardMsg.setText(nickname + ":" + content);
                                    }
                                    if ("2".equals(type)) {
                                        ivCpTag.setVisibility(View.VISIBLE);
                                    } else {
                                        ivCpTag.setVisibility(View.INVISIBLE);
                                    }
                                    // MSG_BOARD_NUM is read from shared preferences, defaulting to
                                    // 0. Any positive count shows the new-message badge, and
                                    // opening the board resets the count.
                                    int msgNum = (int) SharedPreferencesUtils.getParam(mContext, "MSG_BOARD_NUM", 0);
                                    if (msgNum > 0) {
                                        ivCpTagNew.setVisibility(View.VISIBLE);
                                    } else {
                                        ivCpTagNew.setVisibility(View.INVISIBLE);
                                    }
                                }
                                // Membership is decided again from the response, matching the
                                // current user's id against both sides. A member gets the owner
                                // controls, including flGift, which initView leaves hidden for a
                                // member.
                                if (getSafeUser().getWowo_id().equals(n.getLeft_wowo_id()) || getSafeUser().getWowo_id().equals(n.getRight_wowo_id())) {//本人进入
                                    isOwnNest = true;
                                    flLike.setVisibility(View.GONE);
                                    flMessage.setVisibility(View.GONE);
                                    ivTitle.setVisibility(View.VISIBLE);
                                    tvPraise.setVisibility(View.VISIBLE);
                                    flSign.setVisibility(View.VISIBLE);
                                    ivBg.setVisibility(View.VISIBLE);
                                    flAnniversary.setVisibility(View.VISIBLE);
                                    flGift.setVisibility(View.VISIBLE);
                                    // The partner is always the side the current user is not on. A
                                    // left member sends gifts to the right member and the other
                                    // way round. Only nickname and wowo_id are filled in.
                                    if (getSafeUser().getWowo_id().equals(n.getLeft_wowo_id())) {
                                        partnerUser = new UserModel();
                                        partnerUser.setNickname(n.getRight_nickname());
                                        partnerUser.setWowo_id(n.getRight_wowo_id());
                                    } else {
                                        partnerUser = new UserModel();
                                        partnerUser.setNickname(n.getLeft_nickname());
                                        partnerUser.setWowo_id(n.getLeft_wowo_id());
                                    }
                                } else {//他人进入
                                    flSign.setVisibility(View.GONE);
                                    flAnniversary.setVisibility(View.GONE);
                                    flGift.setVisibility(View.GONE);
                                    flLike.setVisibility(View.VISIBLE);
                                    flMessage.setVisibility(View.VISIBLE);
                                }
                                try {
                                    // A blank background falls back to the bundled bg_nest
                                    // drawable, so a nest without a custom image still has a
                                    // backdrop.
                                    if (!StringUtil.isBlank(n.getBackground())) {
                                        GlideUtils.loadUrlDefault(mContext, n.getBackground(), ivAll);
                                    } else {
                                        ivAll.setImageResource(R.drawable.bg_nest);
                                    }
                                    if (!StringUtil.isBlank(n.getLeft_icon_url())) {
                                        GlideUtils.loadUrl(mContext, n.getLeft_icon_url(), ivPhotoLeft);
                                    }
                                    if (!StringUtil.isBlank(n.getRight_icon_url())) {
                                        GlideUtils.loadUrl(mContext, n.getRight_icon_url(), ivPhotoRight);
                                    }
                                    if (!StringUtils.isEmpty(n.getLeft_headwear())) {
                                        try {
                                            SVGAParser aSvgaParser = new SVGAParser(mContext);
                                            svgaHeadLeft.setVisibility(View.VISIBLE);
                                            // The headwear value is split on "###", and the second
                                            // part is used as the animation URL. A value with no
                                            // separator has no second part, so the exception is
                                            // caught below and the headwear view is hidden again.
                                            String[] urlId = n.getLeft_headwear().split("###");
                                            aSvgaParser.parse(new URL(urlId[1]), new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                                    try {
                                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                                        svgaHeadLeft.setImageDrawable(drawable);
                                                        svgaHeadLeft.startAnimation();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } catch (Exception e) {
                                            // The view was made visible before parsing. A bad
                                            // value hides it again, so an empty frame is not left
                                            // on the avatar.
                                            e.printStackTrace();
                                            svgaHeadLeft.setVisibility(View.GONE);
                                        }
                                    } else {
                                        svgaHeadLeft.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(n.getRight_headwear())) {
                                        try {
                                            SVGAParser aSvgaParser = new SVGAParser(mContext);
                                            svgaHeadRight.setVisibility(View.VISIBLE);
                                            String[] urlId = n.getRight_headwear().split("###");
                                            aSvgaParser.parse(new URL(urlId[1]), new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                                    try {
                                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                                        svgaHeadRight.setImageDrawable(drawable);
                                                        svgaHeadRight.startAnimation();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            svgaHeadRight.setVisibility(View.GONE);
                                        }
                                    } else {
                                        svgaHeadRight.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(nestMsg.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // A failed like shows the server message, and a null reply shows the
                    // network-error text with the code.
                    case 600017://cp点赞
                        ApiStringResponse strMsg = (ApiStringResponse) response;
                        if (strMsg != null) {
                            if (strMsg.isSuccessed()) {
                                HashMap map = getBaseParams();
                                map.put("wowo_id", wowoId);
                                map.put("login_user", getUser_2().getWowo_id());
                                startHttp("POST", InterfaceAddress.NEST_DETAIL, map, 600016);
                            } else {
                                showToast(strMsg.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    // Closes the loading dialog that uploadFile opened, whatever the outcome.
                    case 600022://CP更换背景
                        closeLoadingDialog();
                        ApiStringResponse backStrMsg = (ApiStringResponse) response;
                        if (backStrMsg != null) {
                            if (backStrMsg.isSuccessed()) {
                                try {
                                    // Shows the local file the user picked rather than a URL from
                                    // the server. The next detail refresh then loads whatever
                                    // background the server reports.
                                    GlideUtils.loadUrlDefault(mContext, imagePath, ivAll);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(backStrMsg.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    // The loading dialog is closed first. Success needs both a non-null response
                    // and isSuccessed(). A failure with a reply shows its message, and a null
                    // reply shows the generic gift-failure text.
                    case 700020://送礼
                        try {
                            mContext.closeLoadingDialog();
                            ApiObjResponse<SendGfitModel> rsp = (ApiObjResponse<SendGfitModel>) response;
                            if (response != null && rsp.isSuccessed()) {
                                UserModel user = mContext.getUser_2();
                                // The diamond and coin balances returned by the server overwrite
                                // the stored user, so other screens see the cost of the gift.
                                user.setDiamond_num(rsp.getResult().getUser().getDiamond_num());
                                user.setCoin_num(rsp.getResult().getUser().getCoin_num());
                                mContext.setUser(user);
                                HashMap map = getBaseParams();
                                map.put("wowo_id", wowoId);
                                map.put("login_user", getUser_2().getWowo_id());
                                // The detail is refreshed so that counters that change with gifts
                                // are re-read from the server.
                                startHttp("POST", InterfaceAddress.NEST_DETAIL, map, 600016);//刷新cp详情
                                if (rsp.getResult() != null && rsp.getResult().getSend_all() != null) {
                                    SendGiftModelAll msg = rsp.getResult().getSend_all();
                                    if (msg != null) {
                                        List<SendGiftToUserModel> userList = msg.getSendGiftToUserModels();
                                        if (userList != null && userList.size() > 0) {
                                            // Only the first recipient's gift drives the effects
                                            // here, so one gift triggers one animation and one
                                            // flying image.
                                            SendGiftToUserModel giftMsg = userList.get(0);
                                            if (giftMsg != null) {
                                                GiftModel giftModel = giftMsg.getGiftModel();
                                                if (giftModel != null) {
                                                    String images = giftModel.getGift_img();
                                                    // The animation comes from getGif_id, which
                                                    // playGiftSvga treats as a URL or an asset name. The
                                                    // image comes from getGift_img and goes into the
                                                    // image queue.
                                                    playGiftSvga(giftModel.getGif_id());//播放动画
                                                    giftImageQueue.add(images);
                                                    // Starts the image chain only if it is idle.
                                                    // Otherwise the running chain reaches this image
                                                    // when the earlier ones finish.
                                                    if (!giftImageShowing) {
                                                        showNextGiftImage();
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (rsp != null) {
                                showToast(rsp.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Sets the initial membership guess before the detail arrives. If the intent has no "wowo_id"
     * extra, wowoId stays null and the equals check returns false, which is the visitor layout.
     */
    @Override
    public void initParam() {
        if (getIntent() != null) {
            wowoId = getIntent().getStringExtra("wowo_id");
        }
        isOwnNest = getUser_2().getWowo_id().equals(wowoId);
    }

    @Override
    public void initValue() {
        // With a blank wowoId no request is sent, so nest stays null and most click handlers do
        // nothing.
        if (!StringUtil.isBlank(wowoId)) {
            HashMap map = getBaseParams();
            map.put("wowo_id", wowoId);
            map.put("login_user", getUser_2().getWowo_id());
            startHttp("POST", InterfaceAddress.NEST_DETAIL, map, 600016);
        }
    }

    /**
     * Inflates the layout, binds the views and applies the first visibility state from isOwnNest.
     * The 600016 response applies the state again once membership is known from the server.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_nest);
        ButterKnife.bind(this);
        if (isOwnNest) {//本人进入
            flLike.setVisibility(View.GONE);
            flMessage.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
            tvPraise.setVisibility(View.VISIBLE);
            flSign.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.VISIBLE);
            flAnniversary.setVisibility(View.VISIBLE);
        } else {
            flSign.setVisibility(View.GONE);
            flAnniversary.setVisibility(View.GONE);
            flGift.setVisibility(View.GONE);
            flLike.setVisibility(View.VISIBLE);
            flMessage.setVisibility(View.VISIBLE);
        }
        try {
            ImmersionBar.with(mContext).statusBarColor(R.color.main_touming_color).init();//状态栏
            svTemp.setScrollingEnabled(false);
            Point realSize = new Point();
            // From API 17, getRealSize gives the full physical display, system bars included.
            // Older devices use the display size minus statusBarHeight, which this class itself
            // never changes from 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mContext.getWindowManager().getDefaultDisplay().getRealSize(realSize);
                this.screenWidth = realSize.x;
                this.screenHeight = realSize.y;
            } else {
                Display display = mContext.getWindow()
                        .getWindowManager()
                        .getDefaultDisplay();
                this.screenWidth = display.getWidth();
                this.screenHeight = display.getHeight() - this.statusBarHeight;
            }
            // Stretches svgaGift over the whole screen so gift animations are not clipped. The
            // cast assumes a RelativeLayout parent, and any failure is caught so the rest of
            // initView still runs.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svgaGift.getLayoutParams();
            params.height = this.screenHeight;
            params.width = this.screenWidth;
            svgaGift.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // One parser plays the looping heart asset once. A separate parser is kept in
            // svgaParser for gift animations, so both can parse independently.
            SVGAParser parser = new SVGAParser(mContext);
            svgaParser = new SVGAParser(mContext);
            parser.parse("xindong.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svHeart.setImageDrawable(drawable);
                        svHeart.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Any NestChangeEvent reloads the detail. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nestChange(NestChangeEvent event) {
        try {
            HashMap map = getBaseParams();
            map.put("wowo_id", wowoId);
            map.put("login_user", getUser_2().getWowo_id());
            startHttp("POST", InterfaceAddress.NEST_DETAIL, map, 600016);//刷新cp详情
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is uploaded. A cancelled pick or an empty list does nothing.
        if (requestCode == SELECT_PHOTO) {//CP背景设置
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.isEmpty()) {
                        return; //没有数据
                    } else {//上传背景
                        uploadBackgroundImage(images.get(0).getPath());
                    }
                }
            }
        } else if (requestCode == 24578) {
            // Request code 24578 also uploads the first returned image, but without checking
            // resultCode. Data and a non-empty list are enough.
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) { //上传背景
                    uploadBackgroundImage(images.get(0).getPath());
                }
            }
        }
    }

    /**
     * 格式化时间戳为"yyyy年MM月dd日"格式
     */
    public final String formatTimestamp(String n) {
        try {
            // The input is read as seconds and multiplied by 1000 for Date. For example "86400"
            // becomes 86,400,000 ms, which is 1970年01月02日 in a UTC time zone. A null or
            // non-numeric input throws inside the try and returns an empty string.
            long sTampTime = Long.parseLong(n) * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(new Date(sTampTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 播放礼物动画
     */
    public final void playGiftSvga(String svgaPath) {
        // A finishing activity or a blank path plays nothing. The animation is only queued once
        // parsing completes, and parse errors are dropped silently.
        try {
            if (isFinishing() || StringUtil.isBlank(svgaPath)) return;
            // Any path not starting with "http" is taken as a bundled asset name, and ".svga" is
            // appended, so "rose" loads "rose.svga". Paths starting with http or https are parsed
            // from the network.
            if (!svgaPath.startsWith("http") && !svgaPath.startsWith("https")) {//本地
                svgaParser.parse(svgaPath + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            // The drawable is queued first. The queue is started only if nothing
                            // is playing now, so a parse that finishes mid-animation waits its
                            // turn.
                            giftAnimationQueue.add(drawable);
                            if (!svgaGift.isAnimating()) {
                                playNextGiftAnimation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {//线上
                svgaParser.parse(new URL(svgaPath), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            giftAnimationQueue.add(drawable);
                            if (!svgaGift.isAnimating()) {
                                playNextGiftAnimation();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传CP第一次设置背景或者更换背景
     */
    public final void uploadBackgroundImage(String path) {
        // Stores the path in the field first, so the worker thread and the later 600022 success
        // both see it. Compression and the upload start happen off the main thread.
        imagePath = path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(imagePath);//原图
                    String name = FileUtil.getFileName(imagePath);
                    File upFile = ImageUtil.compressImageToDp(mContext, file, name, mContext);
                    // If compression gives no file, the method returns silently, with no loading
                    // dialog and no toast.
                    if (upFile == null) return;
                    HashMap map = getBaseParams();
                    // Reads nest on the worker thread. If nest is null, the exception lands in the
                    // catch below, which posts the upload-failed toast to the UI thread.
                    map.put("ukey", nest.getUkey());
                    uploadFile(InterfaceAddress.NEST_BACKGROUND_UPLOAD, map, upFile, 600022, "image");
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showToast(getStrRes(R.string.shangchuanshibai_54e5de428ca9d59119d4624706215a4d)));
                }
            }
        }).start();
    }

    /**
     * 播放下一个礼物动画
     */
    public final void playNextGiftAnimation() {
        // Takes the head of the queue and plays it full screen. The finished callback hides the
        // view and calls this method again, so the queue drains one item at a time. With an empty
        // queue the chain simply stops.
        try {
            if (giftAnimationQueue != null && giftAnimationQueue.size() > 0) {
                svgaGift.setImageDrawable(giftAnimationQueue.get(0));
                svgaGift.startAnimation();
                svgaGift.setVisibility(View.VISIBLE);
                // The callback is set again for every item. Its isFinishing check stops the chain
                // once the activity is closing.
                svgaGift.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        try {
                            if (!isFinishing()) {
                                svgaGift.setVisibility(View.INVISIBLE);
                                playNextGiftAnimation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                // The item is removed after it has been handed to the view. The head was already
                // taken at index 0, so removing index 0 keeps the order.
                giftAnimationQueue.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下一个礼物图片并开始动画
     */
    public final void showNextGiftImage() {
        try {
            // Starts one gift image and marks the chain busy. When the queue is empty it clears
            // the flag and hides the view, which lets the next successful gift start a new chain.
            if (giftImageQueue != null && giftImageQueue.size() > 0) {
                String imageUrl = giftImageQueue.get(0);
                // Set before anything else, so a gift success arriving while this image loads only
                // queues its own image.
                giftImageShowing = true;

                // 加载礼物图片
                GlideUtils.loadUrlDefault(mContext, imageUrl, ivGiftSend);

                // 在视图上执行上移并放大的动画
                ivGiftSend.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs as a post on the view, after the image request has been made. The
                        // image rises 150 dp (for example 450 px at density 3) while growing to
                        // twice its size, over 1000 ms at constant speed.
                        int animationDistance = SizeUtils.dp2px(150);

                        // 垂直方向向上移动
                        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(ivGiftSend, "translationY", 0, -(animationDistance));

                        // 宽度和高度二倍动画
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivGiftSend, "scaleX", 1f, 2f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivGiftSend, "scaleY", 1f, 2f);

                        // 创建动画集并播放
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setInterpolator(new LinearInterpolator()); // 匀速动画
                        animatorSet.playTogether(translateYAnimator, scaleXAnimator, scaleYAnimator);
                        // Each run starts from translationY 0 and scale 1, because the from-values
                        // are given explicitly, so leftovers from the previous image do not carry
                        // over.
                        animatorSet.setDuration(1000);
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // 动画开始时显示图片
                                ivGiftSend.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // 动画结束后隐藏图片并处理下一个
                                try {
                                    // When the activity is finishing, the chain stops here and
                                    // giftImageShowing stays true.
                                    if (!isFinishing()) {
                                        ivGiftSend.setVisibility(View.GONE);
                                        showNextGiftImage();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animatorSet.start();
                    }
                });

                // Runs immediately, before the posted animation starts, so the queue head is
                // removed while this image is still being shown.
                giftImageQueue.remove(0);
            } else {
                // 没有更多动画，清理资源
                giftImageShowing = false;
                // Clears any view animation and hides the view, leaving it ready for the next
                // chain.
                ivGiftSend.clearAnimation();
                ivGiftSend.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加密参数后以表单方式上传文件
     */
    public final void uploadFile(String url, HashMap<String, String> map, File file, final int requestCode, String fileKey) {
        // A null map is replaced by the base parameters. The given map is modified in place: its
        // entries are encrypted into one value, and then it is emptied to hold only "data".
        if (map == null) {
            map = getBaseParams();
        }
        // Builds a "key=value&" string only for the log line. The trailing "&" is cut off, and an
        // empty map logs an empty string.
        StringBuffer buffer = new StringBuffer();
        for (String key : map.keySet()) {
            buffer.append(key);
            buffer.append("=");
            buffer.append(map.get(key));
            buffer.append("&");
        }
        LogUtil.log("test_url", url + "   原始参数:   " + (buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : ""));
        // All plain parameters travel encrypted as the single "data" field. The file is added
        // separately under fileKey and is not encrypted.
        String data = encryptParams(map);
        map.clear();
        map.put("data", data);
        // Results go through the same mCallback as startHttp, with the given request code, so
        // upload replies are handled in initNetCallback.
        OkGo.post(url).tag(this).params(map).params(fileKey, file).execute(new AbsCallback<Object>() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String body = response.body().string();
                LogUtils.d("upload result", body);
                try {
                    // Rebuilds the shared callback if it is missing. Replies that arrive after the
                    // activity started finishing are parsed to null and not delivered.
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return null;
                        }
                        return mCallback.parseResponse(requestCode, body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    // A missing HTTP response is reported as code 999, both in the log and to
                    // onError.
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onError(requestCode, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object result, Call call, Response response) {
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onSuccess(requestCode, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // uploadFile is reached from the worker thread in uploadBackgroundImage, so the loading
        // dialog has to be shown on the UI thread. It is closed by the 600022 success or by
        // onError.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops and clears the gift animation and hides the flying image before the views are
        // unbound. Any exception here is caught, so super.onDestroy still runs.
        try {
            svgaGift.stopAnimation(true);
            svgaGift.clearAnimation();
            svgaGift.destroyDrawingCache();
            // After this, a late playNextGiftAnimation call would find svgaGift null, and its
            // exception would end in that method's catch.
            svgaGift = null;
            ivGiftSend.clearAnimation();
            ivGiftSend.setVisibility(View.GONE);
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the base screen unbinds the views too, so it closes after they are released
        super.onDestroy();
    }
}
