/*
 * Shows a six-slot spinning board as a bottom dialog and drives its display from events and user
 * clicks. Events on the main thread pass the board's state in steps: load, start the spin, reveal
 * the result, or refresh. Those events set msgList, winIndex and ballStep, which refreshAll,
 * updateSelectHighlight and the animation listeners read. A spin first loops the ball animation
 * while ballStep is -1. A result then sets ballStep to the winning slot, and the next loop end
 * swaps in a rotation of 60 degrees per slot, after which chips and highlight are redrawn. The
 * buttons report the user's choices through PokerSelectCallBack.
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
 * 功能描述：六宫格牌转盘
 */
public class HRotateGameSixDialog extends Dialog {

    /**
     * Bar holding tvNext, tvStop and tvEnd. Its visibility is set per user in onCreate and in
     * rotateGameEvent.
     */
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * The six slot labels, one per msgList entry. They are filled only from onCreate, with at most
     * 7 wrapped lines each.
     */
    @Bind(R.id.tv_one)
    public TextView tvOne;
    @Bind(R.id.tv_two)
    public TextView tvTwo;
    @Bind(R.id.tv_three)
    public TextView tvThree;
    @Bind(R.id.tv_four)
    public TextView tvFour;
    @Bind(R.id.tv_five)
    public TextView tvFive;
    @Bind(R.id.tv_six)
    public TextView tvSix;
    /**
     * A 6 x 7 grid of chip images. Row n shows the choice list of msgList entry n-1, and the slot
     * used depends on how many choices that entry has.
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
    @Bind(R.id.iv_five_one)
    public ImageView ivFiveOne;
    @Bind(R.id.iv_five_two)
    public ImageView ivFiveTwo;
    @Bind(R.id.iv_five_three)
    public ImageView ivFiveThree;
    @Bind(R.id.iv_five_four)
    public ImageView ivFiveFour;
    @Bind(R.id.iv_five_five)
    public ImageView ivFiveFive;
    @Bind(R.id.iv_five_six)
    public ImageView ivFiveSix;
    @Bind(R.id.iv_five_seven)
    public ImageView ivFiveSeven;
    @Bind(R.id.iv_six_one)
    public ImageView ivSixOne;
    @Bind(R.id.iv_six_two)
    public ImageView ivSixTwo;
    @Bind(R.id.iv_six_three)
    public ImageView ivSixThree;
    @Bind(R.id.iv_six_four)
    public ImageView ivSixFour;
    @Bind(R.id.iv_six_five)
    public ImageView ivSixFive;
    @Bind(R.id.iv_six_six)
    public ImageView ivSixSix;
    @Bind(R.id.iv_six_seven)
    public ImageView ivSixSeven;
    //滚动选中
    @Bind(R.id.iv_one_select)
    public ImageView ivOneSelect;
    @Bind(R.id.iv_two_select)
    public ImageView ivTwoSelect;
    @Bind(R.id.iv_three_select)
    public ImageView ivThreeSelect;
    @Bind(R.id.iv_four_select)
    public ImageView ivFourSelect;
    @Bind(R.id.iv_five_select)
    public ImageView ivFiveSelect;
    @Bind(R.id.iv_six_select)
    public ImageView ivSixSelect;
    /**
     * Container animated during a spin. It is GONE whenever no spin is running.
     */
    @Bind(R.id.fl_ball)
    public FrameLayout flBall;
    /**
     * Image inside flBall whose background is set with setBallBackground from the step-2 event's
     * mic.
     */
    @Bind(R.id.iv_one)
    public ImageView ivOne;
    /**
     * Close button used in view-only mode, gameState 1.
     */
    @Bind(R.id.tv_see)
    public TextView tvSee;
    /**
     * Shown after a result to the initiator. It hides itself on click until the next step-3 event.
     */
    @Bind(R.id.tv_next)
    public TextView tvNext;
    /**
     * Visible during a spin only to the user whose id equals the event's send id.
     */
    @Bind(R.id.tv_stop)
    public TextView tvStop;
    /**
     * Shown to the initiator. A click calls onPokerPick and closes the dialog.
     */
    @Bind(R.id.tv_end)
    public TextView tvEnd;
    /**
     * Host activity. It is used for inflation, for animation loading and for the current user's id
     * via getSafeUser.
     */
    public BaseActivity activity;
    /**
     * Six entries, one per slot, indexed 0 to 5. Rendering only runs when the size is exactly 6.
     */
    public List<RotateInfoModel> msgList;
    /**
     * Receiver of the three button actions. Each click handler does nothing while this is null.
     */
    public PokerSelectCallBack callBack;
    /**
     * Copied from each handled event and sent back in the PokerSelectModel of Next and Stop.
     */
    public String startNum;
    /**
     * 0 means interactive; rotateGameEvent handles events only in this state. 1 shows the board
     * read-only with tvSee.
     */
    public int gameState = 0;
    /**
     * Copied from each handled event and sent back with startNum on Next and Stop.
     */
    public String linkId;

    /**
     * Must be called before the first show to affect onCreate's button setup, since onCreate reads
     * gameState once.
     */
    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    /**
     * The dialog style is applied here. Views exist only after onCreate inflates the layout on the
     * first show.
     */
    public HRotateGameSixDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    /**
     * Must be called before the first show for onCreate to fill the labels. The previous list is
     * cleared before the new reference is stored.
     */
    public void setMsgList(List<RotateInfoModel> msgList) {
        if (this.msgList != null) {
            this.msgList.clear();
        }
        this.msgList = msgList;
    }

    /**
     * The window closes first, then the spin state is reset. A later show therefore starts with no
     * winner, no ball step and no running animation.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // Resetting ballStep to 0 makes any pending animation-end handler take its hide-only
            // branch instead of rotating or looping.
            this.ballStep = 0;
            winIndex = 0;
            winSendWowoId = "";
            if (msgList != null) {
                msgList.clear();
            }
            if (agreeList != null) {
                agreeList.clear();
            }
            // Cancelling and nulling both animations makes startBallAnimation load a fresh ball
            // animation on the next spin.
            if (ballAnimation != null) {
                ballAnimation.cancel();
                ballAnimation = null;
            }
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }
            // The whole reset sits in one try block. Code placed after a failing step, such as
            // this clearAnimation, would be skipped.
            flBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 球转圈步数
     */
    public int ballStep = 0;
    /**
     * Looping ball animation from anim_ball. It is reused by startBallAnimation and reloaded on
     * each loop end while ballStep is -1.
     */
    public Animation ballAnimation;
    /**
     * Final spin rotation built by startRotation. It is only valid for ballStep 2 to 6.
     */
    public Animation rotateAnimation;
    /**
     * Created in onCreate and attached to every ball animation. Spins started before the first
     * show run without it.
     */
    public Animation.AnimationListener animationListener;
    /**
     * 中奖片
     */
    public int winIndex = 0;
    /**
     * 群发人wowoid
     */
    public String winSendWowoId;
    /**
     * 发起人wowoid
     */
    public String pkFaWowoId;
    /**
     * 同意列表
     */
    public List<RotateUserModel> agreeList;

    /**
     * Runs on the first show. Labels and button visibility are set here once; later changes come
     * only from events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            // requestFeature has to be called before setContentView, which is why content is set
            // at the very end of this method.
            window.requestFeature(Window.FEATURE_NO_TITLE); //去掉Dialog的标题
            // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog's window go to the windows
            // behind it, so the screen under the dialog stays usable.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Inflated with no parent; the dialog's setContentView later gives it its window layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_game_six, null);
        // Binding has to happen before any field below is read, or every view access hits null.
        ButterKnife.bind(this, view);
        // Registers through EventUtil so the event handlers below receive updates; onStop
        // unregisters and onStart registers again.
        EventUtil.register(this);
        try {
            // Labels, highlight and chips are only drawn when the list has exactly six entries;
            // otherwise the labels keep their layout text.
            if (msgList != null && msgList.size() == 6) {
                RotateInfoModel model = msgList.get(0);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    // A limit of 7 lines matches the seven indent entries setWrappedText supports,
                    // the most it accepts.
                    setWrappedText(7, tvOne, model.getMsg());
                }
                model = msgList.get(1);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedText(7, tvTwo, model.getMsg());
                }
                model = msgList.get(2);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedText(7, tvThree, model.getMsg());
                }
                model = msgList.get(3);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedText(7, tvFour, model.getMsg());
                }
                model = msgList.get(4);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedText(7, tvFive, model.getMsg());
                }
                model = msgList.get(5);
                if (model != null && !StringUtil.isBlank(model.getMsg())) {
                    setWrappedText(7, tvSix, model.getMsg());
                }
                // View-only mode shows just the close button and hides the action bar.
                if (gameState == 1) {
                    tvSee.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    // pkFaWowoId is set only by events or by direct assignment. Before either,
                    // equals returns false and the user is treated as a non-initiator.
                    if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                        tvEnd.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvSee.setVisibility(View.GONE);
                    } else {
                        // A non-initiator keeps the bar's layout visibility here; only tvSee is
                        // hidden.
                        tvSee.setVisibility(View.GONE);
                    }
                }
                // Draws the current winIndex highlight and the chip grid from the list set before
                // show.
                updateSelectHighlight();
                refreshAll();
            }
            // Handlers are attached whatever the list size, so the buttons work even when the
            // board was not drawn.
            tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Next is only acted on once a callback has been set by an event.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Hiding Next on click means it reappears only when a step-3 event shows
                        // it again.
                        tvNext.setVisibility(View.INVISIBLE);
                        PokerSelectModel pokerSelectModel = new PokerSelectModel();
                        pokerSelectModel.setLinkid(linkId);
                        pokerSelectModel.setStart_num(startNum);
                        callBack.onPokerDrop(0, pokerSelectModel);
                    }
                }
            });
            // Stop sends the same link id and start number as Next, through onPokerConfirm.
            tvStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        PokerSelectModel pokerSelectModel = new PokerSelectModel();
                        pokerSelectModel.setLinkid(linkId);
                        pokerSelectModel.setStart_num(startNum);
                        callBack.onPokerConfirm(0, pokerSelectModel);
                    }
                }
            });
            // End sends an empty model and closes the dialog only when a callback exists; without
            // one the click does nothing.
            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPokerPick(0, new PokerSelectModel());
                        dismiss();
                    }
                }
            });
            // Decides, each time a ball animation ends, whether to loop, rotate to the result or
            // stop, based on ballStep.
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            // The decision is posted to flBall's queue so that starting or
                            // clearing an animation happens outside the end callback.
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // -1 means a spin is in progress with no result yet: load
                                        // a fresh anim_ball and run it again, so the ball loops
                                        // until step 3 changes ballStep.
                                        if (ballStep == -1) {
                                            ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
                                            ballAnimation.setAnimationListener(animationListener);
                                            flBall.setAnimation(ballAnimation);
                                            flBall.startAnimation(ballAnimation);
                                        } else if (ballStep > 0) {
                                            if (ballStep > 1) {
                                                // startRotation builds rotateAnimation only for
                                                // ballStep 2 to 6, and its own end listener finishes
                                                // the spin.
                                                startRotation();
                                                flBall.setAnimation(rotateAnimation);
                                                flBall.startAnimation(rotateAnimation);
                                            } else {
                                                //动画结束后清空数据 准备下次动画
                                                ballStep = 0;
                                                // Finishing for slot 1: the ball is hidden, the
                                                // winner highlight is drawn and the chips are
                                                // redrawn from the step-3 msgList.
                                                flBall.clearAnimation();
                                                flBall.setVisibility(View.GONE);
                                                updateSelectHighlight();
                                                refreshAll();
                                                // The winner highlight stays visible for 2000 ms,
                                                // then winIndex returns to 0 and the highlight is
                                                // cleared.
                                                flBall.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        winIndex = 0;
                                                        updateSelectHighlight();
                                                    }
                                                }, 2000);
                                            }
                                        } else {
                                            //动画结束后清空数据 准备下次动画
                                            ballStep = 0;
                                            // ballStep 0, or any negative value other than -1,
                                            // ends the spin without a highlight or a refresh.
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
        // Content is set last, after all setup steps; requestFeature above must come before this
        // call.
        setContentView(view);
    }

    /**
     * Runs on every show. It re-registers for events and sets the window's position.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, since onCreate also registers on the first show.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventUtil.register(this);
        }
        try {
            Window dialogWindow = this.getWindow();
            if (dialogWindow != null) {
                // Full width and content height, anchored to the bottom. With Gravity.BOTTOM, y is
                // the distance from the bottom edge.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                if (lp != null) {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    // A 60 dp gap from the bottom of the screen, converted to pixels for the
                    // current density.
                    lp.y = SizeUtils.dp2px(60);
                    lp.gravity = Gravity.BOTTOM;
                    dialogWindow.setAttributes(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering here means a stopped dialog no longer reacts to step events or the end event.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The check keeps unregister from being called when the dialog is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 转盘结束时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateEndEvent(RotateEndEvent event) {
        try {
            // The dialog is dismissed only if it is still showing and its activity is not
            // finishing.
            if (!activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rotateGameEvent(RotateGameEvent event) {
        try {
            // Events are dropped in view-only mode, gameState 1. In every handled step the start
            // number, link id and initiator id are refreshed first.
            if (event != null && gameState == 0) {
                event.getStep();
                startNum = event.getStart_num();
                linkId = event.getLinkid();
                pkFaWowoId = event.getPk_fa_wowoid();
                // Step 1 is a new round: new list and callback, ball hidden, no winner, and Next
                // hidden until a result arrives.
                if (event.getStep() == 1) {
                    //第一次加载
                    event.getModels();
                    msgList = event.getMsg_list();
                    callBack = event.getCallBack();
                    // Clearing the animation while ballStep still holds its old value lets the
                    // hide-only branch run if an end callback fires.
                    flBall.clearAnimation();
                    flBall.setVisibility(View.GONE);
                    winIndex = 0;
                    winSendWowoId = "";
                    updateSelectHighlight();
                    refreshAll();
                    tvNext.setVisibility(View.INVISIBLE);
                } else if (event.getStep() == 2) {
                    //转动
                    winIndex = 0;
                    // The highlight is cleared before the new winIndex is stored, and it is not
                    // redrawn until the spin finishes, so it stays off during the spin.
                    updateSelectHighlight();
                    winIndex = event.getWin_index_num();
                    String sendWowoId = event.getSend_wowoid();
                    // The ball shows the sender's mic image, using the same mic-to-image mapping
                    // as the chips.
                    setBallBackground(ivOne, event.getMic());
                    flBall.clearAnimation();
                    // -1 tells animationListener to keep looping the ball animation until step 3
                    // sets the result.
                    ballStep = -1;
                    startBallAnimation();
                    // Only the sender can stop the spin; for everyone else Stop takes up space but
                    // is not seen.
                    if (activity.getSafeUser().getWowo_id().equals(sendWowoId)) {
                        tvStop.setVisibility(View.VISIBLE);
                        if (llBottom.getVisibility() == View.GONE) {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvStop.setVisibility(View.INVISIBLE);
                    }
                } else if (event.getStep() == 3) {
                    // Step 3 stores the result but draws nothing. Highlight and chips are updated
                    // by the animation handlers when the loop reaches its next end.
                    this.winIndex = event.getWin_index_num();
                    winSendWowoId = event.getWin_send_wowoid();
                    pkFaWowoId = event.getPk_fa_wowoid();
                    event.getModels();
                    agreeList = event.getFlag_agree_list_mic();
                    msgList = event.getMsg_list();
                    callBack = event.getCallBack();
                    // Copying winIndex into ballStep makes the next loop end rotate to that slot.
                    // For example, winIndex 3 gives a 120 degree, 666 ms rotation.
                    ballStep = winIndex;
                    // With a named winner and a non-empty agree list, Next is shown only if the
                    // last agreeing user is the winner and the current user is the initiator.
                    if (!StringUtil.isBlank(winSendWowoId) && agreeList != null && agreeList.size() > 0) {
                        RotateUserModel userModel = agreeList.get(agreeList.size() - 1);
                        if (userModel != null) {
                            String id = userModel.getSend_wowoid();
                            if (!StringUtil.isBlank(id)) {
                                if (winSendWowoId.equals(id) && activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                                    tvNext.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // With no named winner or no agree list, the initiator always gets Next.
                        if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }
                    // Once a result exists, Stop is hidden for everyone.
                    tvStop.setVisibility(View.INVISIBLE);
                } else {
                    // Any step other than 1, 2 or 3 redraws the board directly with the given
                    // winner, with no animation.
                    event.getModels();
                    msgList = event.getMsg_list();
                    winIndex = event.getWin_index_num();
                    winSendWowoId = event.getWin_send_wowoid();
                    callBack = event.getCallBack();
                    updateSelectHighlight();
                    refreshAll();
                }
                // This runs after every handled step, so the initiator always has End and the bar
                // visible.
                if (activity.getSafeUser().getWowo_id().equals(pkFaWowoId)) {
                    tvEnd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }
                // tvSee belongs to view-only mode only, so it is hidden whenever an event is
                // handled.
                tvSee.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动选中
     */
    public final void updateSelectHighlight() {
        try {
            // Each value from 1 to 6 shows exactly one overlay, the one for that slot, and hides
            // the other five.
            switch (winIndex) {
                case 1:
                    ivOneSelect.setVisibility(View.VISIBLE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
                case 2:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.VISIBLE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
                case 3:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.VISIBLE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
                case 4:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.VISIBLE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
                case 5:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.VISIBLE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
                case 6:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.VISIBLE);
                    break;
                // 0, the reset value, and any value outside 1 to 6 hide all six overlays.
                default:
                    ivOneSelect.setVisibility(View.GONE);
                    ivTwoSelect.setVisibility(View.GONE);
                    ivThreeSelect.setVisibility(View.GONE);
                    ivFourSelect.setVisibility(View.GONE);
                    ivFiveSelect.setVisibility(View.GONE);
                    ivSixSelect.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始球的动画
     */
    public final void startBallAnimation() {
        try {
            // The animation is loaded once and reused. dismiss nulls it so the next spin loads it
            // again.
            if (ballAnimation == null) {
                ballAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_ball);
            }
            ballAnimation.setAnimationListener(animationListener);
            flBall.setAnimation(ballAnimation);
            flBall.startAnimation(ballAnimation);
            // flBall is made visible after the animation starts, since step 1 and each finished
            // spin leave it GONE.
            flBall.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * initRotation
     */
    public final void startRotation() {
        // 抽奖结束位置
        if (ballStep > 1 && ballStep < 7) {
            // Pivoting on flBall's centre, the rotation covers one 60 degree step per slot after
            // the first. For example, ballStep 6 gives 300 degrees.
            rotateAnimation = new RotateAnimation(0f, (ballStep - 1) * 60f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // The time is 333 ms per step at a constant speed, so every step takes equal time. For
            // example, ballStep 2 runs 333 ms.
            rotateAnimation.setDuration((ballStep - 1) * 333);
            // This finishes the spin the same way animationListener does for slot 1, but after the
            // rotation.
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        if (flBall != null) {
                            flBall.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //动画结束后清空数据 准备下次动画
                                        ballStep = 0;
                                        // The ball is hidden, then the winner highlight is drawn
                                        // and the chips are redrawn from the step-3 list.
                                        flBall.clearAnimation();
                                        flBall.setVisibility(View.GONE);
                                        updateSelectHighlight();
                                        refreshAll();
                                        // The winner highlight stays for 2000 ms, then winIndex is
                                        // reset to 0 and cleared.
                                        flBall.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                winIndex = 0;
                                                updateSelectHighlight();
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
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    /**
     * 每行牌刷新
     */
    public final void refreshAll() {
        try {
            // Rows are only redrawn when the list has exactly six entries; otherwise the grid
            // keeps what it last showed.
            if (msgList != null && msgList.size() == 6) {
                //刷新行1
                refreshRow1();
                //刷新行2
                refreshRow2();
                //刷新行3
                refreshRow3();
                //刷新行4
                refreshRow4();
                //刷新行5
                refreshRow5();
                //刷新行6
                refreshRow6();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新第一行
     */
    public final void refreshRow1() {
        // Called only from refreshAll after the size check, so index 0 exists.
        RotateInfoModel infoModel = msgList.get(0);
        // A null entry, a null choice list or an empty choice list hides all seven slots of the
        // row.
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            // Two choices use slots one and two.
            if (size == 2) {
                showChoice(choice.get(0), ivOneOne);
                showChoice(choice.get(1), ivOneTwo);
                ivOneThree.setVisibility(View.GONE);
                ivOneFour.setVisibility(View.GONE);
                ivOneFive.setVisibility(View.GONE);
                ivOneSix.setVisibility(View.GONE);
                ivOneSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivOneOne);
                showChoice(choice.get(1), ivOneThree);
                showChoice(choice.get(2), ivOneTwo);
                ivOneFour.setVisibility(View.GONE);
                ivOneFive.setVisibility(View.GONE);
                ivOneSix.setVisibility(View.GONE);
                ivOneSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivOneFour);
                showChoice(choice.get(1), ivOneFive);
                showChoice(choice.get(2), ivOneSix);
                showChoice(choice.get(3), ivOneSeven);
                ivOneOne.setVisibility(View.GONE);
                ivOneTwo.setVisibility(View.GONE);
                ivOneThree.setVisibility(View.GONE);
            } else {
                //默认只用中间位置
                showChoice(choice.get(0), ivOneThree);
                // A single choice, or five or more, shows only the first choice in slot three; the
                // rest are not drawn.
                ivOneOne.setVisibility(View.GONE);
                ivOneTwo.setVisibility(View.GONE);
                ivOneFour.setVisibility(View.GONE);
                ivOneFive.setVisibility(View.GONE);
                ivOneSix.setVisibility(View.GONE);
                ivOneSeven.setVisibility(View.GONE);
            }
        } else {
            // Hiding all seven slots clears chips left over from the row's previous state.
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
     * 刷新第二行
     */
    public final void refreshRow2() {
        // Same slot layout as row one, fed from msgList.get(1).
        RotateInfoModel infoModel = msgList.get(1);
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            if (size == 2) {
                showChoice(choice.get(0), ivTwoOne);
                showChoice(choice.get(1), ivTwoTwo);
                ivTwoThree.setVisibility(View.GONE);
                ivTwoFour.setVisibility(View.GONE);
                ivTwoFive.setVisibility(View.GONE);
                ivTwoSix.setVisibility(View.GONE);
                ivTwoSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivTwoOne);
                showChoice(choice.get(1), ivTwoThree);
                showChoice(choice.get(2), ivTwoTwo);
                ivTwoFour.setVisibility(View.GONE);
                ivTwoFive.setVisibility(View.GONE);
                ivTwoSix.setVisibility(View.GONE);
                ivTwoSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivTwoFour);
                showChoice(choice.get(1), ivTwoFive);
                showChoice(choice.get(2), ivTwoSix);
                showChoice(choice.get(3), ivTwoSeven);
                ivTwoOne.setVisibility(View.GONE);
                ivTwoTwo.setVisibility(View.GONE);
                ivTwoThree.setVisibility(View.GONE);
            } else {
                //默认只用中间位置
                showChoice(choice.get(0), ivTwoThree);
                ivTwoOne.setVisibility(View.GONE);
                ivTwoTwo.setVisibility(View.GONE);
                ivTwoFour.setVisibility(View.GONE);
                ivTwoFive.setVisibility(View.GONE);
                ivTwoSix.setVisibility(View.GONE);
                ivTwoSeven.setVisibility(View.GONE);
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
     * 刷新第三行
     */
    public final void refreshRow3() {
        // Same slot layout as row one, fed from msgList.get(2).
        RotateInfoModel infoModel = msgList.get(2);
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            if (size == 2) {
                showChoice(choice.get(0), ivThreeOne);
                showChoice(choice.get(1), ivThreeTwo);
                ivThreeThree.setVisibility(View.GONE);
                ivThreeFour.setVisibility(View.GONE);
                ivThreeFive.setVisibility(View.GONE);
                ivThreeSix.setVisibility(View.GONE);
                ivThreeSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivThreeOne);
                showChoice(choice.get(1), ivThreeThree);
                showChoice(choice.get(2), ivThreeTwo);
                ivThreeFour.setVisibility(View.GONE);
                ivThreeFive.setVisibility(View.GONE);
                ivThreeSix.setVisibility(View.GONE);
                ivThreeSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivThreeFour);
                showChoice(choice.get(1), ivThreeFive);
                showChoice(choice.get(2), ivThreeSix);
                showChoice(choice.get(3), ivThreeSeven);
                ivThreeOne.setVisibility(View.GONE);
                ivThreeTwo.setVisibility(View.GONE);
                ivThreeThree.setVisibility(View.GONE);
            } else {
                showChoice(choice.get(0), ivThreeThree);
                //默认只用中间位置
                ivThreeOne.setVisibility(View.GONE);
                ivThreeTwo.setVisibility(View.GONE);
                ivThreeFour.setVisibility(View.GONE);
                ivThreeFive.setVisibility(View.GONE);
                ivThreeSix.setVisibility(View.GONE);
                ivThreeSeven.setVisibility(View.GONE);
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
     * 刷新第四行
     */
    public final void refreshRow4() {
        // Same slot layout as row one, fed from msgList.get(3).
        RotateInfoModel infoModel = msgList.get(3);
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            if (size == 2) {
                showChoice(choice.get(0), ivFourOne);
                showChoice(choice.get(1), ivFourTwo);
                ivFourThree.setVisibility(View.GONE);
                ivFourFour.setVisibility(View.GONE);
                ivFourFive.setVisibility(View.GONE);
                ivFourSix.setVisibility(View.GONE);
                ivFourSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivFourOne);
                showChoice(choice.get(1), ivFourThree);
                showChoice(choice.get(2), ivFourTwo);
                ivFourFour.setVisibility(View.GONE);
                ivFourFive.setVisibility(View.GONE);
                ivFourSix.setVisibility(View.GONE);
                ivFourSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivFourFour);
                showChoice(choice.get(1), ivFourFive);
                showChoice(choice.get(2), ivFourSix);
                showChoice(choice.get(3), ivFourSeven);
                ivFourOne.setVisibility(View.GONE);
                ivFourTwo.setVisibility(View.GONE);
                ivFourThree.setVisibility(View.GONE);
            } else {
                showChoice(choice.get(0), ivFourThree);
                ivFourOne.setVisibility(View.GONE);
                ivFourTwo.setVisibility(View.GONE);
                ivFourFour.setVisibility(View.GONE);
                ivFourFive.setVisibility(View.GONE);
                ivFourSix.setVisibility(View.GONE);
                ivFourSeven.setVisibility(View.GONE);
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
     * 刷新第五行
     */
    public final void refreshRow5() {
        // Same slot layout as row one, fed from msgList.get(4).
        RotateInfoModel infoModel = msgList.get(4);
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            if (size == 2) {
                showChoice(choice.get(0), ivFiveOne);
                showChoice(choice.get(1), ivFiveTwo);
                ivFiveThree.setVisibility(View.GONE);
                ivFiveFour.setVisibility(View.GONE);
                ivFiveFive.setVisibility(View.GONE);
                ivFiveSix.setVisibility(View.GONE);
                ivFiveSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivFiveOne);
                showChoice(choice.get(1), ivFiveThree);
                showChoice(choice.get(2), ivFiveTwo);
                ivFiveFour.setVisibility(View.GONE);
                ivFiveFive.setVisibility(View.GONE);
                ivFiveSix.setVisibility(View.GONE);
                ivFiveSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivFiveFour);
                showChoice(choice.get(1), ivFiveFive);
                showChoice(choice.get(2), ivFiveSix);
                showChoice(choice.get(3), ivFiveSeven);
                ivFiveOne.setVisibility(View.GONE);
                ivFiveTwo.setVisibility(View.GONE);
                ivFiveThree.setVisibility(View.GONE);
            } else {
                showChoice(choice.get(0), ivFiveThree);
                //默认只用中间牌
                ivFiveOne.setVisibility(View.GONE);
                ivFiveTwo.setVisibility(View.GONE);
                ivFiveFour.setVisibility(View.GONE);
                ivFiveFive.setVisibility(View.GONE);
                ivFiveSix.setVisibility(View.GONE);
                ivFiveSeven.setVisibility(View.GONE);
            }
        } else {
            ivFiveOne.setVisibility(View.GONE);
            ivFiveTwo.setVisibility(View.GONE);
            ivFiveThree.setVisibility(View.GONE);
            ivFiveFour.setVisibility(View.GONE);
            ivFiveFive.setVisibility(View.GONE);
            ivFiveSix.setVisibility(View.GONE);
            ivFiveSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新第六行
     */
    public final void refreshRow6() {
        // Same slot layout as row one, fed from msgList.get(5).
        RotateInfoModel infoModel = msgList.get(5);
        if (infoModel != null && infoModel.getChoice() != null && infoModel.getChoice().size() > 0) {
            List<RotateUserModel> choice = infoModel.getChoice();
            int size = choice.size();
            if (size == 2) {
                showChoice(choice.get(0), ivSixOne);
                showChoice(choice.get(1), ivSixTwo);
                ivSixThree.setVisibility(View.GONE);
                ivSixFour.setVisibility(View.GONE);
                ivSixFive.setVisibility(View.GONE);
                ivSixSix.setVisibility(View.GONE);
                ivSixSeven.setVisibility(View.GONE);
            } else if (size == 3) {
                showChoice(choice.get(0), ivSixOne);
                showChoice(choice.get(1), ivSixThree);
                showChoice(choice.get(2), ivSixTwo);
                ivSixFour.setVisibility(View.GONE);
                ivSixFive.setVisibility(View.GONE);
                ivSixSix.setVisibility(View.GONE);
                ivSixSeven.setVisibility(View.GONE);
            } else if (size == 4) {
                showChoice(choice.get(0), ivSixFour);
                showChoice(choice.get(1), ivSixFive);
                showChoice(choice.get(2), ivSixSix);
                showChoice(choice.get(3), ivSixSeven);
                ivSixOne.setVisibility(View.GONE);
                ivSixTwo.setVisibility(View.GONE);
                ivSixThree.setVisibility(View.GONE);
            } else {
                showChoice(choice.get(0), ivSixThree);
                //默认只用中间牌
                ivSixOne.setVisibility(View.GONE);
                ivSixTwo.setVisibility(View.GONE);
                ivSixFour.setVisibility(View.GONE);
                ivSixFive.setVisibility(View.GONE);
                ivSixSix.setVisibility(View.GONE);
                ivSixSeven.setVisibility(View.GONE);
            }
        } else {
            ivSixOne.setVisibility(View.GONE);
            ivSixTwo.setVisibility(View.GONE);
            ivSixThree.setVisibility(View.GONE);
            ivSixFour.setVisibility(View.GONE);
            ivSixFive.setVisibility(View.GONE);
            ivSixSix.setVisibility(View.GONE);
            ivSixSeven.setVisibility(View.GONE);
        }
    }

    /**
     * 显示筹码
     */
    public final void showChoice(RotateUserModel choiceModel, ImageView imageView) {
        // A null choice leaves that slot's image and visibility as they were.
        if (choiceModel != null) {
            setBallBackground(imageView, choiceModel.getMic());
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按麦位设置背景
     */
    public final void setBallBackground(ImageView imageView, int mic) {
        // Mic values 2 to 10 each get their own image, which is set as the view background rather
        // than its source.
        switch (mic) {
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
            // 1, 0, negative values and anything above 10 all use the first image.
            default:
                imageView.setBackgroundResource(R.drawable.corona_btn_ic_one);
                break;
        }
    }

    /**
     * 按控件宽度逐行截断文字并换行，第几行减去对应的缩进，最多count行
     */
    public final void setWrappedText(int count, TextView textView, String mSrc) {
        // Breaks the text into at most count lines, each filling as much of the label's width as
        // it can, with lines from the third onward allowed less width.
        try {
            // Accepted counts are 1 to 7, matching the seven entries in paddings. Blank text or
            // any other count makes the label empty.
            if (textView != null && !StringUtil.isBlank(mSrc) && count > 0 && count < 8) {
                Paint paint = textView.getPaint();
                // The width comes from SizeUtils.getMeasuredWidth, so line breaks depend on the
                // size the label measures to.
                float width = SizeUtils.getMeasuredWidth(textView);
                StringBuilder sb = new StringBuilder();
                int index = 0;
                int startPosition = 0;
                // Indents in dp for each row: rows 1 and 2 use the full width, then each later row
                // loses 12 dp more, up to 60 dp on row 7.
                Integer[] paddings = new Integer[]{0, 0, 12, 24, 36, 48, 60};
                // Each pass handles one row of the text that remains from startPosition. Text left
                // after count rows is dropped.
                while (index < count) {
                    String substring = mSrc.substring(startPosition);
                    float measureText = paint.measureText(substring);
                    // If the rest of the text fits this row's allowed width, it is appended whole
                    // and no more rows are needed.
                    if (measureText <= width - SizeUtils.dp2px(paddings[index])) {
                        //剩下的文字长度未超出一行
                        sb.append(substring);
                        break;
                    } else {
                        //剩下的文字长度超出一行
                        int end = 0;
                        // This finds the longest prefix that fits while one more character would
                        // not. For example, with a 100 px width and 10 px characters, 25
                        // characters split into 10, then 10, then 5 on row 3, whose limit is 88 px
                        // at density 1.
                        while (end < substring.length()) {
                            int endPosition = end + 1;//结束的下标，这次截取的字符串不包含此下标的字符
                            // A prefix is tested only when a character follows it, so the
                            // one-longer test has a character to measure.
                            if (end + 2 <= substring.length()) {
                                String sb1 = substring.substring(0, endPosition);
                                String sb2 = substring.substring(0, end + 2);
                                if (paint.measureText(sb1) <= width - SizeUtils.dp2px(paddings[index]) && paint.measureText(sb2) > width - SizeUtils.dp2px(paddings[index])) {
                                    // The next row starts right after this prefix. If no prefix
                                    // qualifies, nothing is added and the same remainder is tried
                                    // against the next row's width.
                                    startPosition += endPosition;//下次的开始下标
                                    sb.append(sb1);
                                    sb.append("\n");
                                    break;
                                }
                            }
                            end++;
                        }
                    }
                    // The row counter moves on whether or not text was placed, so at most count
                    // rows are tried.
                    index++;
                }
                // Lines are joined with newline characters, with no newline after the last
                // appended part.
                textView.setText(sb.toString());
            } else if (textView != null) {
                // Blank input or an out-of-range count clears any earlier text in the label.
                textView.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
