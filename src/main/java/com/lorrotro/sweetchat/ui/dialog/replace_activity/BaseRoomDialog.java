/*
 * Holds state shared by chat-room dialogs: room data, mic seats and users, gift-message views,
 * banners, flags, counters, and fields for Agora RTC and RTM handles. The constructor creates a
 * RoomSomeUtil, loads the stored MP3 list from the database and makes the SVGA parsers. Helpers
 * report analytics events only while the activity is alive and pick the room background from a
 * bundled drawable or a URL. They also fill two banners from the app config, hiding each when its
 * list is missing or empty. GlideImageLoader draws banner images through the activity and stops
 * once it is destroyed.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseActivityDialog;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.RoomSomeUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.youth.mybanner.Banner;
import com.youth.mybanner.loader.ImageLoader;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class BaseRoomDialog extends BaseActivityDialog {

    protected RoomModel room;
    protected String currentMusicUrl, roomTitle;

    public String lastMessage = "";

    public int curPage = 0, retryCount = 0;

    protected boolean isAutoScroll = true;

    @Bind(R.id.dv_danmaku)
    public DanmakuView dvDanmaku;


    protected OneGiftMsgModel pendingGiftMsg = null;

    @Bind(R.id.tv_new_giftmsg_m_nickname)
    public TextView tvNewGiftmsgMNickname;
    @Bind(R.id.tv_new_giftmsg_to_nickname)
    public TextView tvNewGiftmsgToNickname;
    @Bind(R.id.tv_ext)
    public TextView tvExt;
    public List<MicPlaceModel> micPlaces;
    protected List<BannerModel> roomActiveBanners, roomActiveBanners2;
    @Bind(R.id.tv_new_gift_msg)
    public TextView tvNewGiftMsg;
    @Bind(R.id.iv_new_gift_icon)
    public ImageView ivNewGiftIcon;
    @Bind(R.id.rl_gift_msg)
    LinearLayout rlGiftMsg;
    @Bind(R.id.ll_gift_msg)
    public LinearLayout llGiftMsg;

    protected View contentView;

    public boolean isGiftEnabled = true;

    public String defaultRoomId = "88888888";

    protected String roomPassword = "";

    public boolean isMicOn = true, isSoundOn = true, isLocked = false, isMuted = false,
            isDanmakuOn = false, isGiftMsgShowing, isVisible = true, isMicOpen;

    public List<String> activeBannerUrls = new ArrayList<>(),
            activeBannerUrls2 = new ArrayList<>(),
            micUserIds = new ArrayList<>(),
            userNames = new ArrayList<>();

    protected List<UserModel> micUsers = new ArrayList<UserModel>();

    /**
     * micIconSize and avatarSize are 40 dp converted to pixels at construction, e.g. 120 px at
     * density 3.
     */
    protected int onlineCount = 0,
            maxMicCount = 0,
            speakingCount = 0,
            micIconSize = SizeUtils.dp2px(40),
            avatarSize = SizeUtils.dp2px(40),
            currentMicIndex,
            songIndex = 0;

    protected long lastGiftTime, lastHeartbeat = 0;

    protected boolean isJoiningChannel = false,
            isPlaying = false;

    protected int volume = 0, gridColumns = 2;
    protected boolean isInitialized = false;

    protected RoomSomeUtil roomUtil;


    protected IRtcEngineEventHandler rtcEventHandler;

    protected RtmClient rtmClient;
    protected RtmChannel rtmChannel;
    public RtcEngine rtcEngine;

    public List<Mp3Model> mp3List;

    protected SVGAParser giftParser;
    protected SVGAParser effectParser;


    public BaseRoomDialog(@NonNull BaseActivity activity) {
        super(activity);

        // Passes this dialog to RoomSomeUtil before any subclass constructor body has run.
        roomUtil = new RoomSomeUtil(activity, this);

        isInitialized = true;
        // Reads all stored Mp3Model rows on the calling thread; an empty table gives an empty
        // list.
        mp3List = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();
        retryCount = 0;
        curPage = 0;
        lastMessage = "";
        // Parser failures are caught so the dialog still builds, leaving giftParser or
        // effectParser null.
        try {
            giftParser = new SVGAParser(activity);
            effectParser = new SVGAParser(activity);
            new SVGAParser(activity);
            new SVGAParser(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPoint(String event) {
        try {
            // Skips reporting once the activity is finishing. Exceptions are caught, so a failing
            // report does not reach the caller.
            if (activity != null && !activity.isFinishing()) {
                activity.goPoint(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPointWithAnalytics(String event) {
        try {
            // Sends the event to three sinks in order: DataReportUtils, FacebookPointUtil and
            // goPoint. An exception in one stops the ones after it.
            if (activity != null && !activity.isFinishing()) {
                DataReportUtils.getInstance().logEvent(event);
                FacebookPointUtil.logEvent(activity, event);
                activity.goPoint(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadRoomBackground(ImageView ivRoomBgLoad) {
        // Requires room and its background name to be set. A name containing the
        // default-background string uses the bundled drawable; any other name loads room_bg_url
        // with the main_touming_color placeholder.
        if (room.getRoom_bg_name().contains(activity.getStrRes(R.string.room_bg_default))) {
            activity.loadImage(R.drawable.new_img_chatroom_bg, ivRoomBgLoad);
        } else {
            GlideUtils.loadUrlWithPlaceholder(activity, room.getRoom_bg_url(), ivRoomBgLoad, R.color.main_touming_color);
        }
    }

    protected void loadActiveBanners(Banner banner, Banner banner2) {
        // Each banner is filled in its own try block, so a failure on the first still lets the
        // second load.
        try {
            if (activity.getConfig().getRoom_active_list() != null) {
                roomActiveBanners = activity.getConfig().getRoom_active_list();
                if (roomActiveBanners != null && roomActiveBanners.size() > 0) {
                    // A fresh list replaces earlier URLs, so repeat calls do not append
                    // duplicates. A config list of three entries yields three URLs in the same
                    // order.
                    activeBannerUrls = new ArrayList<>();
                    for (int i = 0; i < roomActiveBanners.size(); i++) {
                        activeBannerUrls.add(roomActiveBanners.get(i).getBanner_url());
                    }
                    banner.setBannerStyle(0);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(activeBannerUrls);
                    banner.start();
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (activity.getConfig().getRoom_active_list_2() != null) {
                roomActiveBanners2 = activity.getConfig().getRoom_active_list_2();
                if (roomActiveBanners2 != null && roomActiveBanners2.size() > 0) {
                    activeBannerUrls2 = new ArrayList<>();
                    for (int i = 0; i < roomActiveBanners2.size(); i++) {
                        activeBannerUrls2.add(roomActiveBanners2.get(i).getBanner_url());
                    }
                    banner2.setBannerStyle(0);
                    banner2.setImageLoader(new GlideImageLoader());
                    banner2.setImages(activeBannerUrls2);
                    banner2.start();
                    banner2.setVisibility(View.VISIBLE);
                } else {
                    banner2.setVisibility(View.GONE);
                }
            } else {
                banner2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Checked for every image, since a running banner keeps requesting images and must not
            // draw after the activity is gone.
            if (BaseActivity.isDestroy((getRoomActivity(BaseRoomDialog.this)))) {
                return;
            }
            getRoomContext(BaseRoomDialog.this).loadImage(path.toString(), imageView);
        }
    }

    /**
     * Both static accessors return the same activity field, letting the inner loader reach the
     * outer dialog.
     */
    private static BaseActivity getRoomActivity(BaseRoomDialog baseRoomDialog) {
        return baseRoomDialog.activity;
    }

    private static BaseActivity getRoomContext(BaseRoomDialog baseRoomDialog) {
        return baseRoomDialog.activity;
    }

}
