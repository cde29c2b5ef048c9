/*
 * Shows a four-row spin game panel at the bottom of a room screen; each row has a text label, up
 * to seven seat-number icons for the users who chose it, and a winner marker. Game progress
 * arrives as RotateGameEvent on the main thread, and its step value drives ballState. A bounce
 * animation loops until a winning index arrives, then the ball turns 90 degrees per row past the
 * first, lands, and that row's marker shows for two seconds. The buttons send the current linkId
 * and startNum back through a PokerSelectCallBack. Callers set msgList and mode before the first
 * show, because onCreate reads them only once.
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

/**
 * All game state lives in public fields that callers and the event handler write directly. The
 * dialog is tied to one BaseActivity, whose signed-in user id decides which buttons appear.
 */
public class HRotateGameDialog extends Dialog {
    /**
     * Label of the first row; tvTwo to tvFour follow msgList indexes 1 to 3. Their text is written
     * only in onCreate.
     */
    @Bind(R.id.tv_one)
    public TextView tvOne;
    @Bind(R.id.tv_two)
    public TextView tvTwo;
    @Bind(R.id.tv_three)
    public TextView tvThree;
    @Bind(R.id.tv_four)
    public TextView tvFour;
    /**
     * Seven seat-icon slots per row, named row then slot. The bindXxxRow methods choose which
     * slots show for a given number of choices and hide the rest.
     */
    @Bind(R.id.iv_one_one)
    public ImageView ivOneOne;
    @Bind(R.id.iv_one_two)
    public ImageView ivOneTwo;
    @Bind(R.id.iv_one_three)
    public ImageView ivOneThree;
    @Bind(R.id.iv_one_four)
    public ImageView ivOneFour;
    @Bind(R.id.iv_one_five)
    public ImageView ivOneFive;
    @Bind(R.id.iv_one_six)
    public ImageView ivOneSix;
    @Bind(R.id.iv_one_seven)
    public ImageView ivOneSeven;
    @Bind(R.id.iv_two_one)
    public ImageView ivTwoOne;
    @Bind(R.id.iv_two_two)
    public ImageView ivTwoTwo;
    @Bind(R.id.iv_two_three)
    public ImageView ivTwoThree;
    @Bind(R.id.iv_two_four)
    public ImageView ivTwoFour;
    @Bind(R.id.iv_two_five)
    public ImageView ivTwoFive;
    @Bind(R.id.iv_two_six)
    public ImageView ivTwoSix;
    @Bind(R.id.iv_two_seven)
    public ImageView ivTwoSeven;
    @Bind(R.id.iv_three_one)
    public ImageView ivThreeOne;
    @Bind(R.id.iv_three_two)
    public ImageView ivThreeTwo;
    @Bind(R.id.iv_three_three)
    public ImageView ivThreeThree;
    @Bind(R.id.iv_three_four)
    public ImageView ivThreeFour;
    @Bind(R.id.iv_three_five)
    public ImageView ivThreeFive;
    @Bind(R.id.iv_three_six)
    public ImageView ivThreeSix;
    @Bind(R.id.iv_three_seven)
    public ImageView ivThreeSeven;
    @Bind(R.id.iv_four_one)
    public ImageView ivFourOne;
    @Bind(R.id.iv_four_two)
    public ImageView ivFourTwo;
    @Bind(R.id.iv_four_three)
    public ImageView ivFourThree;
    @Bind(R.id.iv_four_four)
    public ImageView ivFourFour;
    @Bind(R.id.iv_four_five)
    public ImageView ivFourFive;
    @Bind(R.id.iv_four_six)
    public ImageView ivFourSix;
    @Bind(R.id.iv_four_seven)
    public ImageView ivFourSeven;
    /**
     * Per-row winner markers; updateSelectIcons shows at most one of them, chosen by winIndexNum.
     */
    @Bind(R.id.iv_one_select)
    public ImageView ivOneSelect;
    @Bind(R.id.iv_two_select)
    public ImageView ivTwoSelect;
    @Bind(R.id.iv_three_select)
    public ImageView ivThreeSelect;
    @Bind(R.id.iv_four_select)
    public ImageView ivFourSelect;
    /**
     * Shows the seat number of the user who set the ball moving in step 2, drawn through
     * setNumberBackground.
     */
    @Bind(R.id.iv_one)
    public ImageView ivOne;
    /**
     * Container the bounce and turn animations run on. startBallAnimation makes it visible and
     * every stop path hides it again.
     */
    @Bind(R.id.fl_ball)
    public FrameLayout flBall;
    /**
     * Bottom button bar. In mode 0 it is opened for pkWowoId and for the user given the Stop
     * button.
     */
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * View-only close button: shown in mode 1, hidden by every game event.
     */
    @Bind(R.id.tv_see)
    public TextView tvSee;
    /**
     * Hidden on click and shown again only by a step 3 event, so each showing sends at most one
     * request.
     */
    @Bind(R.id.tv_next)
    public TextView tvNext;
    /**
     * Visible only to the user named in a step 2 event, and hidden again at step 3.
     */
    @Bind(R.id.tv_stop)
    public TextView tvStop;
    /**
     * Shown only to the user whose id equals pkWowoId.
     */
    @Bind(R.id.tv_end)
    public TextView tvEnd;
    /**
     * Used to inflate the layout, load animations, read the signed-in user and check whether the
     * host is finishing.
     */
    public BaseActivity activity;
    /**
     * Four row entries, where index 0 to 3 match rows one to four. Every binding path requires
     * exactly four entries; with any other size the rows are left as they are.
     */
    public List<RotateInfoModel> msgList;
    /**
     * Only the last entry is read, in step 3, to compare its sender with winSendWowoId.
     */
    public List<RotateUserModel> agreeList;
    /**
     * Round identifiers, refreshed by every event and sent back by the Next and Stop buttons.
     */
    public String linkId;
    public String startNum;
    /**
     * Set from events. While it is null, every button click does nothing; that includes End, which
     * then does not close the dialog.
     */
    public PokerSelectCallBack callBack;
    /**
     * Compared with the signed-in user's id to decide who sees End, Next and the bottom bar. Every
     * event overwrites it.
     */
    public String pkWowoId;
    /**
     * Winner's sender id from step 3 and later steps; the Next decision compares it with the last
     * agreeList entry.
     */
    public String winSendWowoId;
    // 为1时仅可查看，不处理游戏事件
    public int mode = 0;
    // 小球状态：-1=弹跳，0=停止，大于0=中奖索引
    public int ballState = 0;
    //中奖索引
    public int winIndexNum = 0;
    /**
     * Cached bounce animation. startBallAnimation reuses it, and each bounce loop replaces it.
     * dismiss cancels and drops it, so the next show loads a fresh one.
     */
    public Animation ballAnimation;
    /**
     * Rebuilt by createRotateAnimation for every landing, because its angle and duration depend on
     * ballState.
     */
    public Animation rotateAnimation;
    /**
     * Built once in onCreate and attached to every bounce run. Its end handler decides whether the
     * ball bounces again, turns, or stops.
     */
    public Animation.AnimationListener animationListener;

    /**
     * Uses the dialog_style theme and keeps the activity for later inflation, user lookups and
     * finishing checks.
     */
    public HRotateGameDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        activity = context;
    }

    /**
     * Closes the window first, then resets the round so a later show starts with no winner and no
     * ball. The lists are emptied in place, so any other holder of the same list objects sees them
     * empty. The reset sits in a try block, so a failure in any step is only logged.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ballState = 0;
            winIndexNum = 0;
            winSendWowoId = "";
            if (msgList != null) {
                msgList.clear();
            }
            if (agreeList != null) {
                agreeList.clear();
            }
            // ballState was reset to 0 above, before the animations are cancelled. Any end
            // callback that still runs therefore reaches the stop branch and hides the ball
            // instead of starting another bounce.
            if (ballAnimation != null) {
                ballAnimation.cancel();
                ballAnimation = null;
            }
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }
            flBall.clearAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the view once per dialog instance. Label text, button visibility and row bindings
     * come from msgList and mode as they stand at the first show; later changes arrive only
     * through rotateGameEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before content is added, which is why setContentView is
            // called only at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //设置窗口外可点击
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Inflated with no parent and bound before any field is read; every view field stays null
        // until ButterKnife.bind returns.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_game, null);
        ButterKnife.bind(this, view);
        // Registered when the dialog is first shown, again on each later show, and removed when it
        // stops; events sent while it is not showing are not received.
        EventUtil.register(this);
        try {
            // All steps up to bindChoices need exactly four rows. With any other size the labels
            // keep their layout text, and only the click handlers and the animation listener are
            // set up.
            if (msgList != null && msgList.size() == 4) {
                RotateInfoModel model = msgList.get(0);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    // 5 is the largest line count setWrappedMessage accepts. A null model or blank
                    // message leaves that label as the layout set it.
                    setWrappedMessage(5, tvOne, model.getMsg());
                }
                model = msgList.get(1);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedMessage(5, tvTwo, model.getMsg());
                }
                model = msgList.get(2);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedMessage(5, tvThree, model.getMsg());
                }
                model = msgList.get(3);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedMessage(5, tvFour, model.getMsg());
                }
                // mode 1 opens a view-only panel whose only button is See. In mode 0, the bar and
                // End are shown only when the signed-in user is pkWowoId. For any other user See
                // is hidden and the bar keeps its layout visibility.
                if (mode == 1) {
                    tvSee.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    if (activity.getSafeUser().getWowo_id().equals(pkWowoId)) {
                        tvSee.setVisibility(View.GONE);
                        tvEnd.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvSee.setVisibility(View.GONE);
                    }
                }
                // Markers are refreshed before the rows, so a winIndexNum set before the first
                // show is displayed straight away.
                updateSelectIcons();
                bindChoices();
            }
            // Closes the panel; dismiss also resets the round state.
            tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Sends linkId and startNum through onPokerDrop after hiding itself; only a later step
            // 3 event makes it visible again.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        tvNext.setVisibility(View.INVISIBLE);
                        PokerSelectModel model = new PokerSelectModel();
                        model.setLinkid(linkId);
                        model.setStart_num(startNum);
                        callBack.onPokerDrop(0, model);
                    }
                }
            });
            // Sends the same linkId and startNum through onPokerConfirm; unlike Next, it stays
            // visible until a step 3 event hides it.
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
            // Sends an empty PokerSelectModel through onPokerPick, then closes the panel.
            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        PokerSelectModel model = new PokerSelectModel();
                        callBack.onPokerPick(0, model);
                        dismiss();
                    }
                }
            });
            // Reads ballState each time a bounce run ends: -1 bounces again, values above 1 go to
            // createRotateAnimation, 1 stops the ball where it is, and 0 or other negatives hide
            // it. Example: a step 3 event with win index 3 sets ballState to 3, so the running
            // bounce ends in a 180 degree turn.
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            // The next step is posted to flBall's queue instead of running inside
                            // the end callback. The new animation or clearAnimation therefore
                            // happens after the finishing animation has returned.
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 开始弹跳
                                        if (ballState == -1) {
                                            // A fresh bounce is loaded for each loop. ballState
                                            // stays -1 until a step 3 event changes it, so the
                                            // ball keeps bouncing until a result arrives.
                                            ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
                                            ballAnimation.setAnimationListener(animationListener);
                                            flBall.setAnimation(ballAnimation);
                                            flBall.startAnimation(ballAnimation);
                                        } else if (ballState > 0) {
                                            // 判断是否结束旋转
                                            if (ballState > 1) {
                                                // 旋转到中奖位置
                                                createRotateAnimation();
                                                flBall.setAnimation(rotateAnimation);
                                                flBall.startAnimation(rotateAnimation);
                                            } else {
                                                // 设置初始化0状态 ，停止旋转
                                                ballState = 0;
                                                // Win index 1 needs no turn: the ball is hidden, the
                                                // rows are rebound, and the first row's marker
                                                // shows.
                                                flBall.clearAnimation();
                                                flBall.setVisibility(View.GONE);
                                                updateSelectIcons();
                                                bindChoices();
                                                // 2000 ms later winIndexNum returns to 0 and all
                                                // markers hide again.
                                                flBall.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        winIndexNum = 0;
                                                        updateSelectIcons();
                                                    }
                                                }, 2000);
                                            }
                                        } else {
                                            // 设置初始化0状态
                                            ballState = 0;
                                            // ballState 0 means the ball was stopped or the dialog
                                            // was closed, so the ball is hidden and the markers
                                            // are left alone.
                                            flBall.clearAnimation();
                                            flBall.setVisibility(View.GONE);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setContentView(view);
    }

    /**
     * Runs on every show. It re-registers for events if onStop removed the subscription, then lays
     * the window out full width and as tall as its content, pinned to the bottom with a 60 dp
     * offset.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventUtil.register(this);
            }
            Window mWindow = getWindow();
            if (mWindow != null) {
                // 获取窗口的属性，来修改属性
                WindowManager.LayoutParams params = mWindow.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.y = SizeUtils.dp2px(60);
                    // 设置底部
                    params.gravity = Gravity.BOTTOM;
                    mWindow.setAttributes(params);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The isRegistered check keeps a stop that follows a failed or skipped registration from
     * calling unregister on a subscriber that is not registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 绑定第一行选择
     */
    public final void bindFirstRow() {
        // Maps the number of users who chose row one onto fixed slots. 2 users go to slots four
        // and five; 3 go to two, one and three; 4 go to two, six, seven and three. 1 user, or more
        // than 4, shows only the first user in slot one. Example: choices with mics 3, 7 and 1 put
        // the number-3 icon in slot two.
        RotateInfoModel model = msgList.get(0);
        if (model != null && model.getChoice() != null && model.getChoice().size() > 0) {
            List<RotateUserModel> list = model.getChoice();
            switch (list.size()) {
                case 2:
                    bindUserAvatar(list.get(0), ivOneFour);
                    bindUserAvatar(list.get(1), ivOneFive);
                    ivOneOne.setVisibility(View.GONE);
                    ivOneTwo.setVisibility(View.GONE);
                    ivOneThree.setVisibility(View.GONE);
                    ivOneSix.setVisibility(View.GONE);
                    ivOneSeven.setVisibility(View.GONE);
                    break;
                case 3:
                    bindUserAvatar(list.get(0), ivOneTwo);
                    bindUserAvatar(list.get(1), ivOneOne);
                    bindUserAvatar(list.get(2), ivOneThree);
                    ivOneFour.setVisibility(View.GONE);
                    ivOneFive.setVisibility(View.GONE);
                    ivOneSix.setVisibility(View.GONE);
                    ivOneSeven.setVisibility(View.GONE);
                    break;
                case 4:
                    bindUserAvatar(list.get(0), ivOneTwo);
                    bindUserAvatar(list.get(1), ivOneSix);
                    bindUserAvatar(list.get(2), ivOneSeven);
                    bindUserAvatar(list.get(3), ivOneThree);
                    ivOneOne.setVisibility(View.GONE);
                    ivOneFour.setVisibility(View.GONE);
                    ivOneFive.setVisibility(View.GONE);
                    break;
                default:
                    bindUserAvatar(list.get(0), ivOneOne);
                    ivOneTwo.setVisibility(View.GONE);
                    ivOneThree.setVisibility(View.GONE);
                    ivOneFour.setVisibility(View.GONE);
                    ivOneFive.setVisibility(View.GONE);
                    ivOneSix.setVisibility(View.GONE);
                    ivOneSeven.setVisibility(View.GONE);
                    break;
            }
        } else {
            // No entry or no choices hides all seven slots of the row.
            ivOneOne.setVisibility(View.GONE);
            ivOneTwo.setVisibility(View.GONE);
            ivOneThree.setVisibility(View.GONE);
            ivOneFour.setVisibility(View.GONE);
            ivOneFive.setVisibility(View.GONE);
            ivOneSix.setVisibility(View.GONE);
            ivOneSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定第二行选择
     */
    public final void bindSecondRow() {
        // Same slot mapping as the first row, applied to msgList index 1 and the row-two slots.
        RotateInfoModel model = msgList.get(1);
        if (model != null && model.getChoice() != null && model.getChoice().size() > 0) {
            List<RotateUserModel> list = model.getChoice();
            switch (list.size()) {
                case 2:
                    bindUserAvatar(list.get(0), ivTwoFour);
                    bindUserAvatar(list.get(1), ivTwoFive);
                    ivTwoOne.setVisibility(View.GONE);
                    ivTwoTwo.setVisibility(View.GONE);
                    ivTwoThree.setVisibility(View.GONE);
                    ivTwoSix.setVisibility(View.GONE);
                    ivTwoSeven.setVisibility(View.GONE);
                    break;
                case 3:
                    bindUserAvatar(list.get(0), ivTwoTwo);
                    bindUserAvatar(list.get(1), ivTwoOne);
                    bindUserAvatar(list.get(2), ivTwoThree);
                    ivTwoFour.setVisibility(View.GONE);
                    ivTwoFive.setVisibility(View.GONE);
                    ivTwoSix.setVisibility(View.GONE);
                    ivTwoSeven.setVisibility(View.GONE);
                    break;
                case 4:
                    bindUserAvatar(list.get(0), ivTwoTwo);
                    bindUserAvatar(list.get(1), ivTwoSix);
                    bindUserAvatar(list.get(2), ivTwoSeven);
                    bindUserAvatar(list.get(3), ivTwoThree);
                    ivTwoFour.setVisibility(View.GONE);
                    ivTwoFive.setVisibility(View.GONE);
                    ivTwoOne.setVisibility(View.GONE);
                    break;
                default:
                    bindUserAvatar(list.get(0), ivTwoOne);
                    ivTwoTwo.setVisibility(View.GONE);
                    ivTwoThree.setVisibility(View.GONE);
                    ivTwoFour.setVisibility(View.GONE);
                    ivTwoFive.setVisibility(View.GONE);
                    ivTwoSix.setVisibility(View.GONE);
                    ivTwoSeven.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivTwoOne.setVisibility(View.GONE);
            ivTwoTwo.setVisibility(View.GONE);
            ivTwoThree.setVisibility(View.GONE);
            ivTwoFour.setVisibility(View.GONE);
            ivTwoFive.setVisibility(View.GONE);
            ivTwoSix.setVisibility(View.GONE);
            ivTwoSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定第三行选择
     */
    public final void bindThirdRow() {
        // Same slot mapping, applied to msgList index 2 and the row-three slots.
        RotateInfoModel model = msgList.get(2);
        if (model != null && model.getChoice() != null && model.getChoice().size() > 0) {
            List<RotateUserModel> list = model.getChoice();
            switch (list.size()) {
                case 2:
                    bindUserAvatar(list.get(0), ivThreeFour);
                    bindUserAvatar(list.get(1), ivThreeFive);
                    ivThreeOne.setVisibility(View.GONE);
                    ivThreeTwo.setVisibility(View.GONE);
                    ivThreeThree.setVisibility(View.GONE);
                    ivThreeSix.setVisibility(View.GONE);
                    ivThreeSeven.setVisibility(View.GONE);
                    break;
                case 3:
                    bindUserAvatar(list.get(0), ivThreeTwo);
                    bindUserAvatar(list.get(1), ivThreeOne);
                    bindUserAvatar(list.get(2), ivThreeThree);
                    ivThreeFour.setVisibility(View.GONE);
                    ivThreeFive.setVisibility(View.GONE);
                    ivThreeSix.setVisibility(View.GONE);
                    ivThreeSeven.setVisibility(View.GONE);
                    break;
                case 4:
                    bindUserAvatar(list.get(0), ivThreeTwo);
                    bindUserAvatar(list.get(1), ivThreeSix);
                    bindUserAvatar(list.get(2), ivThreeSeven);
                    bindUserAvatar(list.get(3), ivThreeThree);
                    ivThreeFour.setVisibility(View.GONE);
                    ivThreeFive.setVisibility(View.GONE);
                    ivThreeOne.setVisibility(View.GONE);
                    break;
                default:
                    bindUserAvatar(list.get(0), ivThreeOne);
                    ivThreeTwo.setVisibility(View.GONE);
                    ivThreeThree.setVisibility(View.GONE);
                    ivThreeFour.setVisibility(View.GONE);
                    ivThreeFive.setVisibility(View.GONE);
                    ivThreeSix.setVisibility(View.GONE);
                    ivThreeSeven.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivThreeOne.setVisibility(View.GONE);
            ivThreeTwo.setVisibility(View.GONE);
            ivThreeThree.setVisibility(View.GONE);
            ivThreeFour.setVisibility(View.GONE);
            ivThreeFive.setVisibility(View.GONE);
            ivThreeSix.setVisibility(View.GONE);
            ivThreeSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定第四行选择
     */
    public final void bindFourthRow() {
        // Same slot mapping, applied to msgList index 3 and the row-four slots.
        RotateInfoModel model = msgList.get(3);
        if (model != null && model.getChoice() != null && model.getChoice().size() > 0) {
            List<RotateUserModel> list = model.getChoice();
            switch (list.size()) {
                case 2:
                    bindUserAvatar(list.get(0), ivFourFour);
                    bindUserAvatar(list.get(1), ivFourFive);
                    ivFourOne.setVisibility(View.GONE);
                    ivFourTwo.setVisibility(View.GONE);
                    ivFourThree.setVisibility(View.GONE);
                    ivFourSix.setVisibility(View.GONE);
                    ivFourSeven.setVisibility(View.GONE);
                    break;
                case 3:
                    bindUserAvatar(list.get(0), ivFourTwo);
                    bindUserAvatar(list.get(1), ivFourOne);
                    bindUserAvatar(list.get(2), ivFourThree);
                    ivFourFour.setVisibility(View.GONE);
                    ivFourFive.setVisibility(View.GONE);
                    ivFourSix.setVisibility(View.GONE);
                    ivFourSeven.setVisibility(View.GONE);
                    break;
                case 4:
                    bindUserAvatar(list.get(0), ivFourTwo);
                    bindUserAvatar(list.get(1), ivFourSix);
                    bindUserAvatar(list.get(2), ivFourSeven);
                    bindUserAvatar(list.get(3), ivFourThree);
                    ivFourFour.setVisibility(View.GONE);
                    ivFourFive.setVisibility(View.GONE);
                    ivFourOne.setVisibility(View.GONE);
                    break;
                default:
                    bindUserAvatar(list.get(0), ivFourOne);
                    ivFourTwo.setVisibility(View.GONE);
                    ivFourThree.setVisibility(View.GONE);
                    ivFourFour.setVisibility(View.GONE);
                    ivFourFive.setVisibility(View.GONE);
                    ivFourSix.setVisibility(View.GONE);
                    ivFourSeven.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivFourOne.setVisibility(View.GONE);
            ivFourTwo.setVisibility(View.GONE);
            ivFourThree.setVisibility(View.GONE);
            ivFourFour.setVisibility(View.GONE);
            ivFourFive.setVisibility(View.GONE);
            ivFourSix.setVisibility(View.GONE);
            ivFourSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定麦位图标并显示
     */
    public final void bindUserAvatar(RotateUserModel model, ImageView imageView) {
        // Sets the icon from the user's mic seat number and shows it. A null user is skipped, so
        // that slot keeps whatever visibility it already had.
        if (model != null) {
            setNumberBackground(imageView, model.getMic());
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定选择的行
     */
    public final void bindChoices() {
        // Rebinds the four rows only when msgList holds exactly four entries. A failure in one row
        // is caught here, which also skips every row after it.
        try {
            if (msgList != null && msgList.size() == 4) {
                // 绑定第一行
                bindFirstRow();
                // 绑定第二行
                bindSecondRow();
                // 绑定第三行
                bindThirdRow();
                // 绑定第四行
                bindFourthRow();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 更新控件显示
     */
    public final void updateSelectIcons() {
        // winIndexNum 1 to 4 shows only that row's marker; 0 or any other value hides all four.
        try {
            switch (winIndexNum) {
                case 1:
                    ivOneSelect.setVisibility(View.VISIBLE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    break;
                case 2:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.VISIBLE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    break;
                case 3:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.VISIBLE);
                    ivFourSelect.setVisibility(View.GONE);
                    break;
                case 4:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts a bounce with the shared end listener and shows the ball. Callers set ballState to -1
     * first, so the end of this run loops into another bounce.
     */
    public final void startBallAnimation() {
        try {
            if (ballAnimation == null) {
                ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
            }
            ballAnimation.setAnimationListener(animationListener);
            flBall.setAnimation(ballAnimation);
            flBall.startAnimation(ballAnimation);
            flBall.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the turn but does not start it. The ball turns about its own centre by 90 degrees per
     * row past the first, at 500 ms per quarter turn. ballState 2 gives 90 degrees over 500 ms, 3
     * gives 180 over 1000 ms, and 4 gives 270 over 1500 ms. Values outside 2 to 4 leave
     * rotateAnimation as it was.
     */
    public final void createRotateAnimation() {
        if (ballState > 1 && ballState < 5) {
            // 绕自身中心旋转，每格90度
            rotateAnimation = new RotateAnimation(0, 90 * (ballState - 1),
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            // 匀速变化
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // 设置时间
            rotateAnimation.setDuration((ballState - 1) * 500);
            // 设置动画监听器
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                // When the turn finishes, the ball is hidden, the rows are rebound and the winning
                // marker stays for 2000 ms. This is the same ending as win index 1 in
                // animationListener.
                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 设置初始化0状态 ，停止旋转
                                        ballState = 0;
                                        flBall.clearAnimation();
                                        flBall.setVisibility(View.GONE);
                                        updateSelectIcons();
                                        bindChoices();
                                        flBall.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                winIndexNum = 0;
                                                updateSelectIcons();
                                            }
                                        }, 2000);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Applies one game step to the panel on the main thread and ignores events in view-only mode.
     * Step 1 starts a round, step 2 starts the bounce, step 3 delivers the winner, and any other
     * step refreshes lists and markers at once. Every step first updates startNum, linkId and
     * pkWowoId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateGameEvent(RotateGameEvent event) {
        try {
            if (event != null && mode == 0) {
                event.getStep();
                startNum = event.getStart_num();
                linkId = event.getLinkid();
                pkWowoId = event.getPk_fa_wowoid();
                if (event.getStep() == 1) {
                    // 信息列表
                    event.getModels();
                    // 需要包裹的文本信息
                    msgList = event.getMsg_list();
                    // 点击回调
                    callBack = event.getCallBack();
                    // 清除动画
                    flBall.clearAnimation();
                    flBall.setVisibility(View.GONE);
                    // Clearing winIndexNum before updateSelectIcons hides all markers. The row
                    // labels keep the text onCreate wrote, because only the choices are rebound
                    // here.
                    winIndexNum = 0;
                    winSendWowoId = "";
                    // 更新上标
                    updateSelectIcons();
                    // 绑定Row的信息
                    bindChoices();
                    // Next stays hidden for the new round until a step 3 event shows it.
                    tvNext.setVisibility(View.INVISIBLE);
                } else if (event.getStep() == 2) {
                    // The previous result's marker is hidden before the new win index is stored.
                    // The new marker is not shown until the ball lands.
                    winIndexNum = 0;

                    updateSelectIcons();
                    // 获得中奖的索引
                    winIndexNum = event.getWin_index_num();
                    String speedWowoId = event.getSend_wowoid();
                    // ivOne shows the seat number of the user who started this spin.
                    setNumberBackground(ivOne, event.getMic());

                    flBall.clearAnimation();
                    // ballState is set before startBallAnimation, so the end of the very first run
                    // already sees -1.
                    ballState = -1;
                    startBallAnimation();
                    // Only the user whose id matches send_wowoid gets Stop, and the bar is opened
                    // for them if it was gone. Others get Stop set invisible, which keeps its
                    // space in the bar.
                    if (activity.getSafeUser().getWowo_id().equals(speedWowoId)) {
                        tvStop.setVisibility(View.VISIBLE);
                        if (llBottom.getVisibility() == View.GONE) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvStop.setVisibility(View.INVISIBLE);
                    }
                } else if (event.getStep() == 3) {
                    // 获得中奖的索引
                    winIndexNum = event.getWin_index_num();
                    winSendWowoId = event.getWin_send_wowoid();
                    pkWowoId = event.getPk_fa_wowoid();
                    // 信息列表
                    event.getModels();
                    agreeList = event.getFlag_agree_list_mic();
                    // 需要包裹的文本信息
                    msgList = event.getMsg_list();
                    // 点击回调
                    callBack = event.getCallBack();
                    // Copying the win index into ballState does not stop the running bounce. The
                    // change takes effect when that bounce ends and animationListener turns to
                    // createRotateAnimation.
                    ballState = winIndexNum;
                    // Next is shown to pkWowoId when there is no winner id or no agree list, or
                    // when the last agreeList entry was sent by the winner. If that last entry has
                    // another or a blank sender, or is null, Next keeps its current visibility.
                    if (!StringUtil.isBlank(winSendWowoId) && agreeList != null && agreeList.size() > 0) {

                        RotateUserModel model = agreeList.get(agreeList.size() - 1);
                        if (model != null) {
                            String sendWowoId = model.getSend_wowoid();
                            if (!StringUtil.isBlank(sendWowoId) && winSendWowoId.equals(sendWowoId)) {
                                if (activity.getSafeUser().getWowo_id().equals(pkWowoId)) {
                                    tvNext.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (activity.getSafeUser().getWowo_id().equals(pkWowoId)) {
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }
                    // Stop is hidden for everyone once the result is in.
                    tvStop.setVisibility(View.INVISIBLE);
                } else {
                    // 信息列表
                    event.getModels();
                    // 需要包裹的文本信息
                    msgList = event.getMsg_list();
                    // 获得中奖的索引
                    winIndexNum = event.getWin_index_num();
                    // Any other step value refreshes rows and markers immediately, with no ball
                    // animation and no change to ballState.
                    winSendWowoId = event.getWin_send_wowoid();
                    // 点击回调
                    callBack = event.getCallBack();
                    // 更新上标
                    updateSelectIcons();
                    // 绑定Row的信息
                    bindChoices();
                }

                // Runs after every step. pkWowoId may have changed in this event, so End and the
                // bar are shown to whoever holds it now; nothing here hides them for other users.
                if (activity.getSafeUser().getWowo_id().equals(pkWowoId)) {
                    tvEnd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }
                // See is hidden at every step, because events are handled only in mode 0.
                tvSee.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 游戏结束时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateEndEvent(RotateEndEvent event) {
        // Closes only when the host activity is not finishing and the panel is showing; otherwise
        // the end event does nothing.
        try {
            if (!activity.isFinishing()) {
                if (isShowing()) {
                    dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置词语包裹
     *
     * @param lines     行数
     */
    public final void setWrappedMessage(int lines, TextView textView, String txtString) {
        // Breaks the text by measured width into at most lines rows, adding a newline after the
        // longest prefix that fits each row. Rows one to four may use the full measured width of
        // textView, and row five 50 dp less; text left after the last row is dropped. Example: 300
        // px width, 20 px per character, 40 characters: row one takes 15, row two 15 more, and the
        // last 10 fit whole, giving three rows. A blank text or a line count outside 1 to 5 clears
        // the label.
        try {
            if (textView != null && !StringUtil.isBlank(txtString) && lines > 0 && lines < 6) {
                Paint paint = textView.getPaint();
                // 控件的测量宽度
                float textPaintWidth = SizeUtils.getMeasuredWidth(textView);
                StringBuilder stringBuilder = new StringBuilder();
                String lineStr = "";
                int remainSize = 0;
                // One margin per row index, in dp; its five entries are why lines must be 5 or
                // fewer.
                Integer[] integers = {0, 0, 0, 0, 50};
                for (int i = 0; i < lines; i++) {
                    lineStr = txtString.substring(remainSize);
                    // If the rest of the text fits, it is appended as the final row without a
                    // newline and wrapping ends.
                    if (paint.measureText(lineStr) <= textPaintWidth - SizeUtils.dp2px(integers[i])) {
                        stringBuilder.append(lineStr);
                        break;
                    }
                    // Finds the cut where a prefix fits but one more character does not. If even
                    // the first character is too wide, nothing is appended and the next row
                    // retries the same text.
                    for (int j = 0; j < lineStr.length(); j++) {
                        int left = j + 1;
                        int right = left + 1;
                        if (right <= lineStr.length()) {
                            String str = lineStr.substring(0, left);
                            String nextStr = lineStr.substring(0, right);
                            float textPaintWidth1 = paint.measureText(str);
                            float textPaintWidth2 = paint.measureText(nextStr);
                            if (textPaintWidth1 <= textPaintWidth - SizeUtils.dp2px(integers[i]) && textPaintWidth2 > textPaintWidth - SizeUtils.dp2px(integers[i])) {
                                remainSize += left;
                                stringBuilder.append(str);
                                stringBuilder.append("\n");
                                break;
                            }
                        }
                    }
                }
                textView.setText(stringBuilder.toString());
            } else {
                if (textView != null) textView.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置图像背景
     */
    public final void setNumberBackground(ImageView imageView, int number) {
        // Seat numbers 1 to 10 each select their own icon; any other number, including 0 or a
        // negative, falls back to the icon for 1.
        switch (number) {
            case 1:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_one);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_two);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_three);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_four);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_five);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_six);
                break;
            case 7:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_seven);
                break;
            case 8:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_eight);
                break;
            case 9:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_nine);
                break;
            case 10:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_ten);
                break;
            default:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_one);
        }
    }

    /**
     * Must be called before the first show for onCreate to fill the labels. The previous list
     * object is emptied in place before the field points to the new one.
     */
    public void setMsgList(List<RotateInfoModel> msgList) {
        if (this.msgList != null) {
            this.msgList.clear();
        }
        this.msgList = msgList;
    }

    /**
     * onCreate reads mode only once, at the first show, while rotateGameEvent checks it on every
     * event.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
