/*
 * Shows a short-lived banner dialog along the top of the screen that scrolls one line of text
 * built from a JSON message. The constructor inflates and binds the layout, lets type pick a
 * parser that builds the text and hands it to mvMain3, wires the click listeners and starts an
 * 8-second timer, whose message makes the handler dismiss the dialog. show() places the window
 * using the room type stored in shared preferences and the current home tab. roomId and url decide
 * where a tap on gotoLookId leads, and dismiss() stops the marquee and animation and cancels the
 * timer.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MarqueeDrawView;
import com.opensource.svgaplayer.SVGAImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class HToastDialog extends Dialog {
    /**
     * The handler is bound to the looper of the thread that constructs the dialog. Message 1,
     * posted by scheduleAutoDismiss, dismisses the dialog if it is still showing; any other
     * message is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                dismissIfShowing();
            }

        }

        ;
    };
    public View contentView;
    @Bind(R.id.iv_normal_bg)
    public ImageView ivNormalBg;
    @Bind(R.id.svga_test)
    public SVGAImageView svgaTest;
    @Bind(R.id.mv_main3)
    public MarqueeDrawView mvMain3;
    @Bind(R.id.iv_gift_icon)
    public ImageView ivGiftIcon;
    @Bind(R.id.goto_look_id)
    public TextView gotoLookId;
    @Bind(R.id.rl_center)
    public RelativeLayout rlCenter;
    @Bind(R.id.root_rel_id)
    public RelativeLayout rootRelId;
    @Bind(R.id.rl_all)
    public LinearLayout rlAll;
    /**
     * This class reads url but does not set it. When it is non-empty, a tap on gotoLookId opens it
     * before roomId is considered.
     */
    public String url;
    /**
     * The type 9, 11 and 14 parsers fill this from room_id; for type 11 a missing room_id leaves
     * it null while the text is still built.
     */
    public String roomId;
    public BaseActivity activity;
    public String jsonData;
    /**
     * type selects the parser in dispatchMessage and, for 11, the last fallback of a gotoLookId
     * tap.
     */
    public int type;
    /**
     * Display width in pixels, measured in the constructor and used by show() to size the window.
     */
    public int screenWidth;

    public HToastDialog(@NonNull BaseActivity activity, int type, String jsonData) {
        super(activity, R.style.msg_theme_audio_record_button);
        this.activity = activity;
        this.type = type;
        this.jsonData = jsonData;
        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.msg_toast_layout, null);
        ButterKnife.bind(this, contentView);
        String roomName = "";
        try {
            String flyData = jsonData;
            JSONObject jsonObject = new JSONObject(flyData);

            roomName = jsonObject.getString("room_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ivNormalBg.setVisibility(View.VISIBLE);
        svgaTest.setVisibility(View.INVISIBLE);
        rlAll.setVisibility(View.VISIBLE);

        // Order matters here: the views must be bound before a parser fills them. The auto-dismiss
        // timer starts at construction, so its 8 seconds count from creation, not from show().
        dispatchMessage(jsonData);
        setClickListeners();
        scheduleAutoDismiss();
        Point point = new Point();
        // From API 17, getRealSize gives the full display size including system decorations; older
        // versions fall back to getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //真实显示器物理尺寸
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            screenWidth = point.x;
        } else {
            screenWidth = activity.getWindow().getWindowManager()
                    .getDefaultDisplay().getWidth();
        }
    }

    /**
     * A type other than 9, 11 or 14 sets no text on the marquee, and 15 reaches an empty method. A
     * parser's exceptions are caught here and only printed.
     */
    public final void dispatchMessage(String jsonData) {
        try {
            switch (type) {
                case 9:
                    //礼物展板
                    parseGiftMessage(jsonData);
                    break;
                case 11:
                    parseNicknameGift(jsonData);

                    break;
                case 14:
                    //红包展板

                    parseRedBagMessage(jsonData);
                    break;
                case 15:
                    parseUnknownMessage(jsonData);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseUnknownMessage(String jsonData) {
    }

    /**
     * Builds nickname, ext_str and gift_name separated by single spaces, so A, X and Rose give "A
     * X Rose". A missing nickname, gift_name or ext_str throws before setData, and then no text is
     * shown.
     */
    public final void parseNicknameGift(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String nickName = jsonObject.getString("nickname");
            String giftName = jsonObject.getString("gift_name");
            String extStr = jsonObject.getString("ext_str");
            // room_id is optional here; its own try lets the text be built even when the key is
            // absent.
            try {
                roomId=jsonObject.getString("room_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(nickName);
            stringBuffer.append(" ");
            stringBuffer.append(extStr);
            stringBuffer.append(" ");
            stringBuffer.append(giftName);
            mvMain3.setData(activity, stringBuffer.toString(), this.jsonData, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins nickname, the send string, to_nickname, gift_name and an optional quantity with \b
     * characters. With A, B, Rose and 3 the text is A, \b\b, the send string, \bB, \bRose, \bx3.
     * room_id and gift_icon are required: if either is missing, the method stops before it sets
     * icons, visibility or text.
     */
    public final void parseGiftMessage(String jsonData) {
        try {
            String send0 = "\b\b" + activity.getStrRes(R.string.send);
            JSONObject jsonObject = new JSONObject(jsonData);
            String name = jsonObject.getString("nickname");
            String room_name = jsonObject.getString("room_name");
            String sendNum = jsonObject.getString("quantity");
            String gift_name = "\b" + jsonObject.getString("gift_name");
            String to_nickname = "\b" + jsonObject.getString("to_nickname");
            roomId = jsonObject.getString("room_id");
            String gift_icon = jsonObject.getString("gift_icon");
            if (StringUtils.isEmpty(gift_icon)) {
                ivGiftIcon.setVisibility(View.GONE);
            } else {
                ivGiftIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(activity, gift_icon, ivGiftIcon);
            }
            // Only this type changes gotoLookId's visibility, hiding it when there is no room to
            // open.
            if (StringUtils.isEmpty(roomId)) {
                gotoLookId.setVisibility(View.GONE);
            } else {
                gotoLookId.setVisibility(View.VISIBLE);
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(name);

            stringBuffer.append(send0);
            stringBuffer.append(to_nickname);
            stringBuffer.append(gift_name);
            if (!TextUtils.isEmpty(sendNum)) {
                stringBuffer.append("\bx" + sendNum);
            }
            LogUtil.logLongTagged("test_pp","礼物飘屏文字==="+stringBuffer.toString());
            mvMain3.setData(activity, stringBuffer.toString(), this.jsonData, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates nickname, at_, room_name, fachu, redbag_price followed by the zuanshi string,
     * then hongbao, with no separators added here. All four JSON keys are required, or no text is
     * set.
     */
    public final void parseRedBagMessage(String jsonData) {
        try {
            String at_ = activity.getStrRes(R.string.zai_241d47a3ee97f044c1f043b9ea81855b);
            String fachu = activity.getStrRes(R.string.fachu);
            String hongbao = activity.getStrRes(R.string.hongbao_4dfa3b47e701c7581cb8dda9c8eadb6f);
            JSONObject jsonObject = new JSONObject(jsonData);
            String at_name = jsonObject.getString("nickname");
            String at_roomName = jsonObject.getString("room_name");
            String money = jsonObject.getString("redbag_price");
            roomId = jsonObject.getString("room_id");
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(at_name);
            stringBuffer.append(at_);
            stringBuffer.append(at_roomName);
            stringBuffer.append(fachu);
            stringBuffer
                    .append(money + activity.getStrRes(R.string.zuanshi));
            stringBuffer.append(hongbao);
            mvMain3.setData(activity, stringBuffer.toString(), this.jsonData, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (mvMain3 != null) {
                mvMain3.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ButterKnife.unbind runs the binder's unbind, which nulls every bound view field, so any
        // view access after this point has to be null-checked. Cancelling afterwards drops a
        // pending auto-dismiss message.
        ButterKnife.unbind(this);
        cancelAutoDismiss();
        try {
            if (svgaTest != null) {
                if (svgaTest.isAnimating()) {
                    svgaTest.stopAnimation(true);
                }
                svgaTest = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window the content view is never set, so the dialog shows empty.
        if (activity.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        try {
            Window dialogWindow = getWindow();
            // Clearing and then adding the same two flags leaves both set: touches outside the
            // banner reach the window behind, and the banner does not take input focus.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialogWindow.setWindowAnimations(R.style.toast_dialog_anim);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int dpHeight = 0;
            int roomType = -1;
            //获取当前房间类型
            roomType = (int) SharedPreferencesUtils.getParam(activity, "SHOW_ROOM_TYPE", -1);
            switch (roomType) {
                case -1:
                    //当前不再直播间内，判断当前首页在哪个frament
                    //0 高度=48dp,其他=0dp
                    LogUtil.logLongTagged("test_banner", "当前飘屏没有在房间中");
                    // Only HMainActivity on tab 0 pushes the banner down by 48dp; any other
                    // activity or tab keeps it at the very top.
                    if (activity instanceof HMainActivity) {
                        int currentTabIndex = ((HMainActivity) activity).getCurrentTabIndex();
                        LogUtil.logLongTagged("test_banner", "当前主页所在的INDEX===" + currentTabIndex);
                        if (currentTabIndex == 0) {
                            dpHeight = 48;
                        }
                    }
                    break;
                case 0:
                    LogUtil.logLongTagged("test_banner", "当前飘屏在普通房间中");

                    break;
                case 1:
                    LogUtil.logLongTagged("test_banner", "当前飘屏在守护房间中");

                    break;
                case 2:
                    LogUtil.logLongTagged("test_banner", "当前飘屏在卧底房间中");

                    break;
                case 3:
                    LogUtil.logLongTagged("test_banner", "当前飘屏在相亲房间中");

                    break;
            }
            // dp values become pixels for the screen's density. At density 3, lp.y is 144px and
            // the width is screenWidth minus 12px, so 1080 gives 1068.
            lp.y = SizeUtils.dp2px(dpHeight);
            dialogWindow.setAttributes(lp);
            dialogWindow.setLayout(screenWidth
                    - SizeUtils.dp2px(4), WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog is showing. The marquee is
     * stopped in either case, as long as its field is still bound.
     */
    public final void dismissIfShowing() {
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (isShowing()) {
                        dismiss();
                    }
                }
                if (mvMain3 != null) {
                    mvMain3.stopScroll();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay is 8000 ms, and the handler's check for what == 1 must match the 1 posted here.
     */
    public final void scheduleAutoDismiss() {
        try {
            handler.sendEmptyMessageDelayed(1, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null token removes every pending message and callback on this handler, not only the
     * auto-dismiss message.
     */
    public void cancelAutoDismiss() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setClickListeners() {
        ivNormalBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAutoDismiss();
                dismissIfShowing();
            }
        });
        svgaTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAutoDismiss();
                dismissIfShowing();
            }
        });
        mvMain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAutoDismiss();
                dismissIfShowing();
            }
        });
        rootRelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAutoDismiss();
                dismissIfShowing();
            }
        });
        // gotoLookId does not dismiss the dialog. It picks one target in order: url in
        // HToWebActivity without a title, else roomId through a ReadyJoinRoomEvent carrying a
        // RoomModel as JSON, else HBoxActivity for type 11, else a toast.
        gotoLookId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    //有项目要跳转
                    Intent intent = new Intent(activity, HToWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("need_title", false);
                    activity.launchActivity(intent);
                } else if (!TextUtils.isEmpty(roomId)) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(roomId);
                    EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
                } else {
                    if (type == 11) {
                        activity.launchActivity(HBoxActivity.class);
                    } else {
                        ToastHelper.showToast(activity, activity.getStrRes(R.string.fangjianweikong_712ec4d521d9e15e6f4a438fe1abf6ff));
                    }
                }
            }
        });

    }
}
