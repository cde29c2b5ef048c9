/*
 * Shows an eight-slot game panel as a dialog pinned to the bottom of the screen, and keeps it in
 * step with game events arriving over EventBus. Each slot has a label, up to seven avatars and a
 * highlight. msgList fills the labels and avatars, winIndex picks the highlight, and the buttons
 * report back through the PokerSelectCallBack carried in the events. rotateGameEvent drives a
 * round by step: step 1 resets, step 2 sets rotateIndex to -1 to loop the ball, step 3 sets
 * rotateIndex to the winning slot so the next loop end turns the ball there, and any other step
 * redraws at once. setState and setMsgList must be called before the first show for onCreate to
 * use them.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.RotateEndEvent;
import com.lorrotro.sweetchat.event.RotateGameEvent;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.model.RotateUserModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HRotateGameEightDialog extends Dialog {
    /**
     * Used to inflate the layout and load anim_ball, to compare getSafeUser's wowo_id against
     * event ids, and to check isFinishing before dismissing.
     */
    private BaseActivity activity;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.tv_five)
    TextView tvFive;
    @Bind(R.id.tv_six)
    TextView tvSix;
    @Bind(R.id.tv_seven)
    TextView tvSeven;
    @Bind(R.id.tv_eight)
    TextView tvEight;
    @Bind(R.id.iv_one_one)
    ImageView ivOneOne;
    @Bind(R.id.iv_one_two)
    ImageView ivOneTwo;
    @Bind(R.id.iv_one_three)
    ImageView ivOneThree;
    @Bind(R.id.iv_one_four)
    ImageView ivOneFour;
    @Bind(R.id.iv_one_five)
    ImageView ivOneFive;
    @Bind(R.id.iv_one_six)
    ImageView ivOneSix;
    @Bind(R.id.iv_one_seven)
    ImageView ivOneSeven;
    @Bind(R.id.iv_two_one)
    ImageView ivTwoOne;
    @Bind(R.id.iv_two_two)
    ImageView ivTwoTwo;
    @Bind(R.id.iv_two_three)
    ImageView ivTwoThree;
    @Bind(R.id.iv_two_four)
    ImageView ivTwoFour;
    @Bind(R.id.iv_two_five)
    ImageView ivTwoFive;
    @Bind(R.id.iv_two_six)
    ImageView ivTwoSix;
    @Bind(R.id.iv_two_seven)
    ImageView ivTwoSeven;
    @Bind(R.id.iv_three_one)
    ImageView ivThreeOne;
    @Bind(R.id.iv_three_two)
    ImageView ivThreeTwo;
    @Bind(R.id.iv_three_three)
    ImageView ivThreeThree;
    @Bind(R.id.iv_three_four)
    ImageView ivThreeFour;
    @Bind(R.id.iv_three_five)
    ImageView ivThreeFive;
    @Bind(R.id.iv_three_six)
    ImageView ivThreeSix;
    @Bind(R.id.iv_three_seven)
    ImageView ivThreeSeven;
    @Bind(R.id.iv_four_one)
    ImageView ivFourOne;
    @Bind(R.id.iv_four_two)
    ImageView ivFourTwo;
    @Bind(R.id.iv_four_three)
    ImageView ivFourThree;
    @Bind(R.id.iv_four_four)
    ImageView ivFourFour;
    @Bind(R.id.iv_four_five)
    ImageView ivFourFive;
    @Bind(R.id.iv_four_six)
    ImageView ivFourSix;
    @Bind(R.id.iv_four_seven)
    ImageView ivFourSeven;
    @Bind(R.id.iv_five_one)
    ImageView ivFiveOne;
    @Bind(R.id.iv_five_two)
    ImageView ivFiveTwo;
    @Bind(R.id.iv_five_three)
    ImageView ivFiveThree;
    @Bind(R.id.iv_five_four)
    ImageView ivFiveFour;
    @Bind(R.id.iv_five_five)
    ImageView ivFiveFive;
    @Bind(R.id.iv_five_six)
    ImageView ivFiveSix;
    @Bind(R.id.iv_five_seven)
    ImageView ivFiveSeven;
    @Bind(R.id.iv_six_one)
    ImageView ivSixOne;
    @Bind(R.id.iv_six_two)
    ImageView ivSixTwo;
    @Bind(R.id.iv_six_three)
    ImageView ivSixThree;
    @Bind(R.id.iv_six_four)
    ImageView ivSixFour;
    @Bind(R.id.iv_six_five)
    ImageView ivSixFive;
    @Bind(R.id.iv_six_six)
    ImageView ivSixSix;
    @Bind(R.id.iv_six_seven)
    ImageView ivSixSeven;
    @Bind(R.id.iv_seven_one)
    ImageView ivSevenOne;
    @Bind(R.id.iv_seven_two)
    ImageView ivSevenTwo;
    @Bind(R.id.iv_seven_three)
    ImageView ivSevenThree;
    @Bind(R.id.iv_seven_four)
    ImageView ivSevenFour;
    @Bind(R.id.iv_seven_five)
    ImageView ivSevenFive;
    @Bind(R.id.iv_seven_six)
    ImageView ivSevenSix;
    @Bind(R.id.iv_seven_seven)
    ImageView ivSevenSeven;
    @Bind(R.id.iv_eight_one)
    ImageView ivEightOne;
    @Bind(R.id.iv_eight_two)
    ImageView ivEightTwo;
    @Bind(R.id.iv_eight_three)
    ImageView ivEightThree;
    @Bind(R.id.iv_eight_four)
    ImageView ivEightFour;
    @Bind(R.id.iv_eight_five)
    ImageView ivEightFive;
    @Bind(R.id.iv_eight_six)
    ImageView ivEightSix;
    @Bind(R.id.iv_eight_seven)
    ImageView ivEightSeven;
    @Bind(R.id.iv_one_select)
    ImageView ivOneSelect;
    @Bind(R.id.iv_two_select)
    ImageView ivTwoSelect;
    @Bind(R.id.iv_three_select)
    ImageView ivThreeSelect;
    @Bind(R.id.iv_four_select)
    ImageView ivFourSelect;
    @Bind(R.id.iv_five_select)
    ImageView ivFiveSelect;
    @Bind(R.id.iv_six_select)
    ImageView ivSixSelect;
    @Bind(R.id.iv_seven_select)
    ImageView ivSevenSelect;
    @Bind(R.id.iv_eight_select)
    ImageView ivEightSelect;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.fl_ball)
    FrameLayout flBall;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_see)
    TextView tvSee;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_stop)
    TextView tvStop;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    /**
     * Set from each game event. onCreate compares it with the current user's wowo_id before any
     * event has arrived. While it is still null that check fails, so the End label and bottom bar
     * keep their layout visibility.
     */
    private String pkFaWowoId;
    /**
     * Replaced in step 1, in step 3 and in any step other than 1 to 3. Step 2 keeps the previous
     * callback. All three callback buttons do nothing while it is null.
     */
    private PokerSelectCallBack callBack;
    /**
     * Must hold exactly eight entries, one per slot in order. With any other size, the labels and
     * avatars are left as they were.
     */
    private List<RotateInfoModel> msgList;
    /**
     * Copied, along with linkId, into the PokerSelectModel that tvNext and tvStop send. Both
     * values are refreshed on every game event.
     */
    private String startNum;
    /**
     * 0:普通布局；1:观战布局
     */
    private int state = 0;
    private String linkId;
    /**
     * Loaded once by startBallAnimation and reused. The end listener instead loads a fresh copy
     * for each loop while rotateIndex is -1. dismiss cancels it and drops it to null.
     */
    private Animation ballAnimation;
    /**
     * Shared end listener for every ball loop. It reads rotateIndex when a loop ends to choose
     * between looping again, turning the ball, revealing the result at once, or hiding the ball.
     */
    private Animation.AnimationListener ballAnimationListener;
    /**
     * Rebuilt by startRotateAnimation for each turn, with an angle and duration taken from
     * rotateIndex.
     */
    private Animation rotateAnimation;
    /**
     * Winning sender from step 3. It is compared with the send_wowoid of the last agreeList entry
     * to decide whether tvNext appears.
     */
    private String winSendWowoId;
    /**
     * Values 1 to 8 highlight that slot. 0, or any other value, hides every highlight.
     */
    private int winIndex = 0;
    /**
     * Controls what happens when the ball loop ends. -1 keeps the ball looping. 0 (or any other
     * negative) hides the ball. 1 reveals the result with no turn. 2 to 8 turn the ball
     * (rotateIndex - 1) × 45 degrees first.
     */
    private int rotateIndex = 0;
    private List<RotateUserModel> agreeList;

    /**
     * Uses the dialog_style theme. The activity is kept for the uses listed on its field.
     */
    public HRotateGameEightDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        this.activity = context;
    }

    /**
     * Read in onCreate and rotateGameEvent. With state 1 the dialog shows tvSee, hides the bottom
     * bar and ignores every RotateGameEvent.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * The old list is cleared in place before the reference changes, so any other holder of that
     * list object sees it empty. Passing the list already held leaves it empty.
     */
    public void setMsgList(List<RotateInfoModel> msgList) {
        if (this.msgList != null) {
            this.msgList.clear();
        }
        this.msgList = msgList;
    }

    /**
     * Hides the dialog first, then resets round state so the next show starts with no highlight
     * and no running animation. msgList and agreeList are emptied in place rather than replaced.
     * Any exception is printed and swallowed, for example when flBall is null because the views
     * were never bound.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            rotateIndex = 0;
            winIndex = 0;
            winSendWowoId = "";
            if (msgList != null) {
                msgList.clear();
            }
            if (agreeList != null) {
                agreeList.clear();
            }

            if (ballAnimation != null) {
                ballAnimation.cancel();
                ballAnimation = null;
            }

            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }

            flBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature has to run before any content is set, which is why setContentView comes
        // last in this method. FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's bounds to
        // the windows behind it.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_game_eight, null);
        // Fills every @Bind field from the inflated view through the ViewBinder. This must happen
        // before any field is used below.
        ButterKnife.bind(this, view);
        // onStop unregisters, and onStart registers again whenever EventBus reports this dialog as
        // not registered.
        EventUtil.register(this);

        try {
            // Only an eight-entry list is drawn. Otherwise the labels keep the layout's text and
            // the slots keep their views, but the button listeners and ball listener below are
            // still set up.
            if (msgList != null && msgList.size() == 8) {
                RotateInfoModel m1 = msgList.get(0);
                if (m1 != null && !StringUtil.isBlank(m1.getMsg())) {
                    // Each label wraps to at most seven lines. A null entry or blank message
                    // leaves that label untouched.
                    setWrappedText(7, tvOne, m1.getMsg());
                }

                RotateInfoModel m2 = msgList.get(1);
                if (m2 != null && !StringUtil.isBlank(m2.getMsg())) {
                    setWrappedText(7, tvTwo, m2.getMsg());
                }

                RotateInfoModel m3 = msgList.get(2);
                if (m3 != null && !StringUtil.isBlank(m3.getMsg())) {
                    setWrappedText(7, tvThree, m3.getMsg());
                }

                RotateInfoModel m4 = msgList.get(3);
                if (m4 != null && !StringUtil.isBlank(m4.getMsg())) {
                    setWrappedText(7, tvFour, m4.getMsg());
                }

                RotateInfoModel m5 = msgList.get(4);
                if (m5 != null && !StringUtil.isBlank(m5.getMsg())) {
                    setWrappedText(7, tvFive, m5.getMsg());
                }

                RotateInfoModel m6 = msgList.get(5);
                if (m6 != null && !StringUtil.isBlank(m6.getMsg())) {
                    setWrappedText(7, tvSix, m6.getMsg());
                }

                RotateInfoModel m7 = msgList.get(6);
                if (m7 != null && !StringUtil.isBlank(m7.getMsg())) {
                    setWrappedText(7, tvSeven, m7.getMsg());
                }

                RotateInfoModel m8 = msgList.get(7);
                if (m8 != null && !StringUtil.isBlank(m8.getMsg())) {
                    setWrappedText(7, tvEight, m8.getMsg());
                }

                if (state == 1) {
                    tvSee.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    // getWowo_id is compared against pkFaWowoId. If the user does not match, only
                    // tvSee is hidden, and tvEnd and the bottom bar keep their layout visibility.
                    if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                        tvEnd.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvSee.setVisibility(View.GONE);
                    } else {
                        tvSee.setVisibility(View.GONE);
                    }
                }


                // Draws the highlight for the current winIndex and the avatars from msgList.
                updateSelectView();
                updateChoiceViews();
            }

            tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // Hidden before the callback runs so a second tap cannot send again. Only
                        // a step 3 event shows it again.
                        tvNext.setVisibility(View.INVISIBLE);

                        PokerSelectModel model = new PokerSelectModel();
                        model.setLinkid(linkId);
                        model.setStart_num(startNum);
                        // All three callback buttons pass 0 as the first argument.
                        callBack.onPokerDrop(0, model);
                    }
                }
            });

            tvStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        PokerSelectModel model = new PokerSelectModel();
                        model.setLinkid(linkId);
                        model.setStart_num(startNum);
                        callBack.onPokerConfirm(0, model);
                    }
                }
            });

            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // Sends an empty model with no linkId or startNum, then closes the dialog.
                        callBack.onPokerPick(0, new PokerSelectModel());
                        dismiss();
                    }
                }
            });

            ballAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            // The work is posted so that restarting or clearing flBall's animation
                            // happens after this end callback returns, not inside it.
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Still waiting for step 3. A fresh anim_ball is loaded
                                        // and started, so the ball loops until rotateIndex
                                        // changes.
                                        if (rotateIndex == -1) {
                                            ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
                                            ballAnimation.setAnimationListener(ballAnimationListener);
                                            flBall.setAnimation(ballAnimation);
                                            flBall.startAnimation(ballAnimation);
                                        } else if (rotateIndex > 0) {
                                            // Example: step 3 with winIndex 4 leaves rotateIndex
                                            // at 4. startRotateAnimation then builds a 135 degree
                                            // turn over 750 ms, and that animation's own end
                                            // listener reveals the result.
                                            if (rotateIndex > 1) {
                                                startRotateAnimation();
                                                flBall.setAnimation(rotateAnimation);
                                                flBall.startAnimation(rotateAnimation);
                                            } else {
                                                // rotateIndex 1 means the result is slot one with no
                                                // turn needed. The reveal sequence runs here
                                                // directly: the ball is hidden, the winner and
                                                // avatars are shown, and the highlight clears after
                                                // two seconds.
                                                rotateIndex = 0;
                                                flBall.clearAnimation();
                                                flBall.setVisibility(View.GONE);
                                                updateSelectView();
                                                updateChoiceViews();
                                                flBall.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Resetting winIndex to 0 makes updateSelectView
                                                        // hide every highlight. The delay keeps the winner
                                                        // visible for 2000 ms first.
                                                        winIndex = 0;
                                                        updateSelectView();
                                                    }
                                                }, 2000);
                                            }
                                        } else {
                                            // rotateIndex 0 (or any other negative) ends the loop
                                            // and hides the ball.
                                            flBall.clearAnimation();
                                            flBall.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set last, after requestFeature. The fields were already bound from this view above.
        setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers after an earlier onStop, so a dialog shown again still receives events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventUtil.register(this);
        }
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Full width with height wrapping its content. Because gravity is BOTTOM, y
                    // lifts the dialog 60 dp above the bottom edge.
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.y = SizeUtils.dp2px(60);
                    attributes.gravity = Gravity.BOTTOM;
                    window.setAttributes(attributes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once stopped, the dialog receives no game events until onStart registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. The dialog closes only while it is showing and its activity is
     * not finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateEndEvent(final RotateEndEvent event) {
        try {
            if (!activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread, like the animation callbacks, so it and they never touch
     * rotateIndex, winIndex or msgList at the same time. A dialog with state 1 ignores every
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateGameEvent(RotateGameEvent event) {
        try {
            if (event != null && state == 0) {
                int step = event.getStep();
                // These three values are refreshed for every step before branching.
                startNum = event.getStart_num();
                linkId = event.getLinkid();
                pkFaWowoId = event.getPk_fa_wowoid();

                // Step 1 starts a round. It takes the new list and callback, stops and hides the
                // ball, clears the highlight, redraws the avatars and hides tvNext.
                if (event.getStep() == 1) {
                    event.getModels();
                    msgList = event.getMsg_list();
                    callBack = event.getCallBack();

                    flBall.clearAnimation();
                    flBall.setVisibility(View.GONE);
                    winIndex = 0;
                    winSendWowoId = "";
                    updateSelectView();
                    updateChoiceViews();
                    tvNext.setVisibility(View.INVISIBLE);
                } else if (event.getStep() == 2) {
                    // The old highlight is cleared first. The new winIndex is then stored without
                    // redrawing, so no slot shows as the winner while the ball is moving.
                    winIndex = 0;
                    updateSelectView();

                    winIndex = event.getWin_index_num();
                    String sendWowoid = event.getSend_wowoid();
                    winSendWowoId = "";
                    // The ball image is set from the event's mic value, through the same mapping
                    // the avatars use.
                    setBallBackground(ivOne, event.getMic());
                    flBall.clearAnimation();
                    // -1 makes each ball loop end restart the loop until step 3 arrives.
                    rotateIndex = -1;
                    startBallAnimation();

                    // The user whose wowo_id matches this step's send_wowoid gets tvStop, and the
                    // bottom bar if it was gone. Every other user has tvStop hidden.
                    if (activity.getSafeUser().getWowo_id().equals(sendWowoid)) {
                        tvStop.setVisibility(View.VISIBLE);
                        if (llBottom.getVisibility() == View.GONE) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvStop.setVisibility(View.INVISIBLE);
                    }
                } else if (event.getStep() == 3) {
                    // Step 3 redraws nothing by itself. The ball loop in progress reads
                    // rotateIndex when it next ends. With winIndex 6, for example, it turns 225
                    // degrees over 1250 ms and then reveals slot six.
                    winIndex = event.getWin_index_num();
                    winSendWowoId = event.getWin_send_wowoid();
                    event.getModels();
                    agreeList = event.getFlag_agree_list_mic();
                    msgList = event.getMsg_list();
                    callBack = event.getCallBack();

                    rotateIndex = winIndex;
                    // With a winning sender and a non-empty agree list, tvNext is shown to the
                    // pkFaWowoId user only when the last agree entry has the same send_wowoid.
                    if (!StringUtil.isBlank(winSendWowoId) && (agreeList != null && agreeList.size() > 0)) {
                        RotateUserModel model = agreeList.get(agreeList.size() - 1);
                        if (model != null) {
                            String sendWowoid = model.getSend_wowoid();
                            if (!StringUtil.isBlank(sendWowoid) && winSendWowoId.equals(sendWowoid)) {
                                if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                                    tvNext.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // With no winning sender, or with an empty or null agree list, tvNext is
                        // shown to the pkFaWowoId user without further checks.
                        if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }

                    tvStop.setVisibility(View.INVISIBLE);
                } else {
                    // Any step other than 1 to 3 takes all round data and redraws the highlight
                    // and avatars at once, with no animation.
                    event.getModels();
                    msgList = event.getMsg_list();
                    winIndex = event.getWin_index_num();
                    winSendWowoId = event.getWin_send_wowoid();
                    callBack = event.getCallBack();

                    updateSelectView();
                    updateChoiceViews();
                }

                // After every step, the pkFaWowoId user gets tvEnd and the bottom bar, and tvSee
                // is hidden for everyone.
                if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                    tvEnd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }
                tvSee.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the highlight for winIndex and hides the other seven. For example, winIndex 3 leaves
     * only ivThreeSelect visible. 0, negatives and values above 8 hide all eight.
     */
    private void updateSelectView() {
        try {
            switch (winIndex) {
                case 1:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivOneSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    ivSevenSelect.setVisibility(View.GONE);
                    ivEightSelect.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the cached animation when there is one and re-attaches the shared end listener. The
     * ball is made visible after starting. Only a missing animation resource is caught here.
     */
    private void startBallAnimation() {
        try {
            if(ballAnimation == null) {
                ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
            }
            ballAnimation.setAnimationListener(ballAnimationListener);
            flBall.setAnimation(ballAnimation);
            flBall.startAnimation(ballAnimation);
            flBall.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies msgList entry i to slot i+1's seven avatars. A list of any size other than eight
     * changes nothing.
     */
    private void updateChoiceViews() {
        try {
            if (msgList != null && msgList.size() == 8) {
                RotateInfoModel m1 = msgList.get(0);
                updateChoiceRow(m1, ivOneOne, ivOneTwo, ivOneThree, ivOneFour, ivOneFive, ivOneSix, ivOneSeven);

                RotateInfoModel m2 = msgList.get(1);
                updateChoiceRow(m2, ivTwoOne, ivTwoTwo, ivTwoThree, ivTwoFour, ivTwoFive, ivTwoSix, ivTwoSeven);

                RotateInfoModel m3 = msgList.get(2);
                updateChoiceRow(m3, ivThreeOne, ivThreeTwo, ivThreeThree, ivThreeFour, ivThreeFive, ivThreeSix, ivThreeSeven);

                RotateInfoModel m4 = msgList.get(3);
                updateChoiceRow(m4, ivFourOne, ivFourTwo, ivFourThree, ivFourFour, ivFourFive, ivFourSix, ivFourSeven);

                RotateInfoModel m5 = msgList.get(4);
                updateChoiceRow(m5, ivFiveOne, ivFiveTwo, ivFiveThree, ivFiveFour, ivFiveFive, ivFiveSix, ivFiveSeven);

                RotateInfoModel m6 = msgList.get(5);
                updateChoiceRow(m6, ivSixOne, ivSixTwo, ivSixThree, ivSixFour, ivSixFive, ivSixSix, ivSixSeven);

                RotateInfoModel m7 = msgList.get(6);
                updateChoiceRow(m7, ivSevenOne, ivSevenTwo, ivSevenThree, ivSevenFour, ivSevenFive, ivSevenSix, ivSevenSeven);

                RotateInfoModel m8 = msgList.get(7);
                updateChoiceRow(m8, ivEightOne, ivEightTwo, ivEightThree, ivEightFour, ivEightFive, ivEightSix, ivEightSeven);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a slot's avatars by choice count. A null model, a null choice list or an empty one
     * hides all seven. Each case sets visibility on every view it does not fill, so avatars from
     * an earlier draw do not linger.
     */
    private void updateChoiceRow(RotateInfoModel infoModel, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7) {
        if (infoModel == null || infoModel.getChoice() == null || infoModel.getChoice().size() <= 0) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            iv6.setVisibility(View.GONE);
            iv7.setVisibility(View.GONE);
        } else {
            List<RotateUserModel> choice = infoModel.getChoice();
            switch (choice.size()) {
                case 2:
                    showChoiceAvatar(choice.get(0), iv1);
                    showChoiceAvatar(choice.get(1), iv2);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    iv6.setVisibility(View.GONE);
                    iv7.setVisibility(View.GONE);
                    break;
                // With three choices, the second entry goes to iv3 and the third to iv2, not in
                // list order.
                case 3:
                    showChoiceAvatar(choice.get(0), iv1);
                    showChoiceAvatar(choice.get(1), iv3);
                    showChoiceAvatar(choice.get(2), iv2);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    iv6.setVisibility(View.GONE);
                    iv7.setVisibility(View.GONE);
                    break;
                case 4:
                    showChoiceAvatar(choice.get(0), iv4);
                    showChoiceAvatar(choice.get(1), iv5);
                    showChoiceAvatar(choice.get(2), iv6);
                    showChoiceAvatar(choice.get(3), iv7);

                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    break;
                // Covers one choice and five or more. Only the first entry is shown, in iv3, and
                // the rest are not drawn.
                default:
                    showChoiceAvatar(choice.get(0), iv3);

                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                    iv5.setVisibility(View.GONE);
                    iv6.setVisibility(View.GONE);
                    iv7.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * A null entry leaves its view's visibility and background unchanged.
     */
    private void showChoiceAvatar(RotateUserModel model, ImageView iv) {
        if (model != null) {
            setBallBackground(iv, model.getMic());
            iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a turn only for rotateIndex 2 to 8. Otherwise rotateAnimation keeps its previous
     * value. The pivot is the view's centre, and the linear interpolator keeps the speed constant.
     * For example, rotateIndex 8 turns 315 degrees over 1750 ms.
     */
    private void startRotateAnimation() {
        if (rotateIndex > 1 && rotateIndex < 9) {
            // 45 degrees and 250 ms for each slot past the first
            rotateAnimation = new RotateAnimation(0, (rotateIndex - 1) * 45, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration((rotateIndex - 1) * 250);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        rotateIndex = 0;
                                        flBall.clearAnimation();
                                        flBall.setVisibility(View.GONE);
                                        updateSelectView();
                                        updateChoiceViews();
                                        flBall.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                winIndex = 0;
                                                updateSelectView();
                                            }
                                        }, 2000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Breaks text into lines greedily by measured pixel width and sets the joined result on tv.
     * lineCount must be 1 to 7 because the position array has seven entries. Line i may use the
     * view's width minus position[i] dp.
     */
    private void setWrappedText(int lineCount, TextView tv, String text) {
        try {
            if (tv != null && !StringUtil.isBlank(text) && (lineCount > 0 && lineCount < 8)) {
                Paint paint = tv.getPaint();
                float tvWidth = SizeUtils.getMeasuredWidth(tv);
                StringBuilder sb = new StringBuilder();
                int index = 0;
                // Width in dp taken off each line; lines from the fourth on get narrower
                Integer[] position = new Integer[]{0, 0, 0, 12, 24, 36, 48};
                for (int i = 0; i < lineCount; i++) {
                    // index marks how much of the text has already been placed on earlier lines.
                    String s = text.substring(index);
                    float v = paint.measureText(s);
                    // If the rest fits on this line, it is appended without a newline and wrapping
                    // stops.
                    if (v <= (tvWidth - SizeUtils.dp2px(position[i]))) {
                        sb.append(s);
                        break;
                    } else {
                        // Looks for the first j where j+1 characters fit and j+2 do not. That
                        // prefix becomes the line, followed by a newline, and index moves past it.
                        for (int j = 0; j < s.length(); j++) {
                            int i1 = j + 1;
                            int i2 = j + 2;
                            // If no such j exists, as when even one character is wider than the
                            // limit, nothing is appended. index stays the same, and the next line
                            // retries the same text with a narrower limit.
                            if (i2 <= s.length()) {
                                String s1 = s.substring(0, i1);
                                String s2 = s.substring(0, i2);
                                float v1 = paint.measureText(s1);
                                float v2 = paint.measureText(s2);
                                if ((v1 <= (tvWidth - SizeUtils.dp2px(position[i]))) && v2 > (tvWidth - SizeUtils.dp2px(position[i]))) {
                                    index += j + 1;
                                    sb.append(s1);
                                    sb.append("\n");
                                    break;
                                }
                            }
                        }
                    }
                }

                // Any text left after lineCount lines is dropped.
                tv.setText(sb.toString());
            } else if (tv != null) {
                // A blank text or an out-of-range lineCount clears the label.
                tv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mic values 1 to 10 each select their own drawable. Every other value falls back to the
     * drawable used for 1.
     */
    private void setBallBackground(ImageView iv, int mic) {
        switch (mic) {
            case 1:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_one);
                break;
            case 2:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_two);
                break;
            case 3:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_three);
                break;
            case 4:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_four);
                break;
            case 5:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_five);
                break;
            case 6:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_six);
                break;
            case 7:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_seven);
                break;
            case 8:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_eight);
                break;
            case 9:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_nine);
                break;
            case 10:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_ten);
                break;
            default:
                iv.setBackgroundResource(R.drawable.corona_btn_ic_one);
                break;
        }
    }
}
