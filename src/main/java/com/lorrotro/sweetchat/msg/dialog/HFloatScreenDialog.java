/*
 * Shows a banner near the top of the screen for one of three payload kinds chosen by type, and
 * closes it automatically two seconds after construction. The constructor inflates and binds the
 * layout, then lets bindByType parse the JSON in data into images, counts and roomId and start a
 * background SVGA animation. It then arms the dismiss timer in handler; show sizes and offsets the
 * window once it exists. Where a touch listener is installed, gestureDetector turns a
 * right-to-left fling into an early dismiss. A resting press becomes a room-join event or, for
 * type 2 without a room, opens the box screen. dismiss cancels the timer, stops the animation and
 * unbinds the views.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HEggActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class HFloatScreenDialog extends Dialog {

    /**
     * The view fields below are filled by the binder during construction and set to null again in
     * dismiss. Which ones a banner uses depends on type: the gift kind uses tvNumber and ivGift,
     * while the egg and game kinds share tvNumberEgg.
     */
    @Bind(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @Bind(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @Bind(R.id.sv_bg)
    public SVGAImageView svBg;
    @Bind(R.id.tv_number)
    public TextView tvNumber;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_gift_egg)
    public ImageView ivGiftEgg;
    @Bind(R.id.tv_number_egg)
    public TextView tvNumberEgg;
    @Bind(R.id.iv_game)
    public ImageView ivGame;
    @Bind(R.id.iv_game_gold)
    public ImageView ivGameGold;
    /**
     * Host activity. It supplies the window manager, preferences and resources, decides the
     * vertical offset in show, and must not be finishing for dismissIfShowing to act.
     */
    public BaseActivity activity;
    /**
     * Full display width in pixels, measured in the constructor; show subtracts 60dp from it to
     * get the window width.
     */
    public int screenWidth;
    public View contentView;
    /**
     * Created last in the constructor, but only read when a touch reaches rlAll, which cannot
     * happen before the dialog is shown.
     */
    public GestureDetectorCompat gestureDetector;
    public int type; //1飘屏礼物 2彩蛋  3游戏彩池
    public String data;
    /**
     * Room to join on press. It stays null if no bind method assigns it and is an empty string
     * when the payload lacks room_id; onShowPress treats both as no room.
     */
    public String roomId;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the dialog. Message 1 is the auto-dismiss queued by scheduleDismiss.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dismissIfShowing();
            }
        }
    };
    public SVGAParser svgaParser;

    /**
     * Order matters: views must be bound before bindByType writes to them. The dismiss timer is
     * armed here, so the banner's lifetime counts from construction, not from show.
     */
    public HFloatScreenDialog(@NonNull BaseActivity activity, int type, String data) {
        super(activity, R.style.msg_theme_audio_record_button);
        this.activity = activity;
        this.type = type;
        this.data = data;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_float_screen, null);
        ButterKnife.bind(this, contentView);
        svgaParser = new SVGAParser(activity);
        bindByType(data);
        initViews();
        scheduleDismiss();
        Point point = new Point();
        // getRealSize reports the whole display without subtracting system decoration; older APIs
        // fall back to Display.getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            screenWidth = point.x;
        } else {
            screenWidth = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }
        gestureDetector = new GestureDetectorCompat(activity, new FloatGestureListener());
    }

    @Override
    public void dismiss() {
        // Cancelling first keeps a queued auto-dismiss from calling dismiss again after the views
        // are released.
        cancelScheduledDismiss();
        try {
            if (svBg != null) {
                // Passing true also clears the current frame. The null check covers a call made
                // after the fields have already been unbound.
                svBg.stopAnimation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nulls every bound view field, so SVGA callbacks that complete after this point reach
        // null views inside their try/catch.
        ButterKnife.unbind(this);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity has no window, the method stops before setContentView and the banner
        // layout is never installed.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // The window is configured after super.show, once it has been created and attached.
        super.show();
        try {
            Window window = getWindow();
            // Clearing then adding leaves both flags set. The banner takes no focus, and touches
            // outside it go to the activity underneath instead of being blocked.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setWindowAnimations(R.style.toast_dialog_anim);
            int showDan = 0;
            // The stored value is cast to int, so a preference of another type throws, and the
            // catch below skips the rest of the window setup.
            int showRoomType = (int) SharedPreferencesUtils.get(activity, "SHOW_ROOM_TYPE", -1);
            if (showRoomType != -1) {
                showDan = 0;
            } else {
                if (activity instanceof HMainActivity) {
                    boolean isGone = ((HMainActivity) activity).getCurrentTabIndex() != 0;
                    showDan = isGone ? 0 : 48;
                } else if (activity instanceof HEggActivity) {
                    showDan = 48;
                }
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            // With top gravity, y is measured down from the top edge. For example, 48dp at density
            // 3 gives lp.y = 144 px, and 0 keeps the banner flush with the top.
            lp.y = SizeUtils.dp2px(showDan);
            window.setAttributes(lp);
            // Example: a 1080 px wide display at density 3 gives 1080 − 180 = 900 px. Once
            // centered horizontally, that leaves a 30dp margin on either side.
            window.setLayout(screenWidth - SizeUtils.dp2px(60), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP); //设置显示在上方
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips dismissal when the host is finishing or the dialog is not showing, so both the timer
     * and a fling can call it without checking state first.
     */
    public final void dismissIfShowing() {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (isShowing()) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleDismiss() {
        try {
            // The message code 1 matches the check in handler, and the 2000 ms delay starts when
            // the constructor runs.
            handler.sendEmptyMessageDelayed(1, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindByType(String data) {
        try {
            // A type other than 1, 2 or 3 binds nothing. The layout keeps its default state,
            // roomId stays null and no animation starts, though the timer still closes the dialog.
            switch (type) {
                case 1:
                    bindGiftData(data);
                    break;
                case 2:
                    bindEggData(data);
                    break;
                case 3:
                    bindGameData(data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindGameData(String data) {
        try {
            // optString returns an empty string for a missing key, so absent fields are passed on
            // as empty strings rather than throwing. Only malformed JSON reaches the catch.
            JSONObject jsonObject = new JSONObject(data);
            String icon_url = jsonObject.optString("icon_url");
            String gift_num = jsonObject.optString("gift_num");
            String gift_img = jsonObject.optString("gift_img");
            roomId = jsonObject.optString("room_id");
            // The listener returns true from finally, so rlAll consumes every touch and all
            // gesture handling goes through gestureDetector, even when it throws.
            rlAll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        gestureDetector.onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                }
            });
            // The game banner reuses the egg count view. For example, gift_num "5" shows as "*5".
            tvNumberEgg.setText("*" + gift_num);
            GlideUtils.loadUrl(activity, icon_url, ivHeadLeft);
            GlideUtils.loadUrlDefault(activity, gift_img, ivGame);
            playGameSvga();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null removes every pending message and callback on handler, not only the code-1
     * dismiss.
     */
    public void cancelScheduledDismiss() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playBoxSvga(String type) {
        try {
            // egg_type "1" selects boxjin.svga. Every other value, including an empty or missing
            // egg_type, selects boxyin.svga.
            final boolean isYin = "1".equals(type);//1是金箱子
            String name = isYin ? "boxjin.svga" : "boxyin.svga";
            // The overlay views switch to VISIBLE only in onComplete. If parsing fails, onError
            // does nothing and they keep the visibility the layout gives them.
            svgaParser.parse(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivGiftEgg.setVisibility(View.VISIBLE);
                        tvNumberEgg.setVisibility(View.VISIBLE);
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
        }
    }

    public final void bindEggData(String data) {
        try {
            // Same keys as the game payload plus egg_type, which picks the box animation. Here
            // gift_img goes to ivGiftEgg instead of ivGame.
            JSONObject jsonObject = new JSONObject(data);
            String icon_url = jsonObject.optString("icon_url");
            String giftImg = jsonObject.optString("gift_img");
            String gift_num = jsonObject.optString("gift_num");
            String egg_type = jsonObject.optString("egg_type");
            roomId = jsonObject.optString("room_id");
            rlAll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        gestureDetector.onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                }
            });
            tvNumberEgg.setText("*" + gift_num);
            GlideUtils.loadUrl(activity, icon_url, ivHeadLeft);
            GlideUtils.loadUrlDefault(activity, giftImg, ivGiftEgg);
            playBoxSvga(egg_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindGiftData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The gift payload has its own keys: quantity, gift_icon, and the two head image URLs
            // loaded into the left and right avatars.
            String quantity = jsonObject.optString("quantity");
            roomId = jsonObject.optString("room_id");
            String gift_icon = jsonObject.optString("gift_icon");
            String wowo_head = jsonObject.optString("wowo_head");
            String toto_head = jsonObject.optString("toto_head");
            // optInt yields 0 when is_select is missing, and only the value 2 installs the touch
            // listener. Otherwise rlAll gets no listener, and the banner can neither be flung away
            // nor pressed to join a room.
            int isSelect = jsonObject.optInt("is_select");
            if (isSelect == 2) {
                rlAll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        try {
                            gestureDetector.onTouchEvent(motionEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            return true;
                        }
                    }
                });
            }
            // Here the count comes before the star, so quantity "3" shows as "3*", unlike the "*n"
            // form of the other two kinds.
            tvNumber.setText(quantity + "*");
            GlideUtils.loadUrl(activity, wowo_head, ivHeadLeft);
            GlideUtils.loadUrl(activity, toto_head, ivHeadRight);
            GlideUtils.loadUrlDefault(activity, gift_icon, ivGift);
            playGiftSvga();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void playGiftSvga() {
        try {

            // Once piaopinggift.svga parses, the animation starts and both avatars, the count and
            // the gift icon become visible together. A parse error leaves them as the layout set
            // them.
            svgaParser.parse("piaopinggift.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivHeadRight.setVisibility(View.VISIBLE);
                        tvNumber.setVisibility(View.VISIBLE);
                        ivGift.setVisibility(View.VISIBLE);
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
        }
    }

    public final void playGameSvga() {
        try {
            // Only after game.svga parses do the left avatar, ivGame, ivGameGold and the shared
            // count view become visible.
            svgaParser.parse("game.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivGame.setVisibility(View.VISIBLE);
                        ivGameGold.setVisibility(View.VISIBLE);
                        tvNumberEgg.setVisibility(View.VISIBLE);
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
        }
    }

    public final void initViews() {

    }

    //按照起点和落点的 x 轴距离做手势检测
    public class FloatGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Dismisses only when the swipe ends more than 200 px left of where it began; for example,
         * down at x 600 and up at x 350 gives 250. Left-to-right or shorter swipes are ignored,
         * and returning true marks the fling consumed either way.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event1.getX() - event2.getX() > 200) {
                //从右往左滑动
                dismissIfShowing();
            }
            return true;

        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
            // onShowPress fires when a finger rests on the banner without moving or lifting. An
            // empty or null roomId means there is no room to join.
            if (TextUtils.isEmpty(roomId)) {
                if (type == 2) {
                    // Only the egg kind has a fallback screen; the gift and game kinds show a
                    // toast instead.
                    activity.launchActivity(HBoxActivity.class);
                } else {
                    ToastHelper.showToast(activity, activity.getStrRes(R.string.fangjianweikong_712ec4d521d9e15e6f4a438fe1abf6ff));
                }
            } else {
                // Only the room id is set on the model. Its JSON form is posted with the activity
                // in the event, and the banner itself stays open.
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(roomId);
                EventUtil.post(new ReadyJoinRoomEvent(activity, BaseJson.toJson(roomModel)));
            }
        }
    }
}
