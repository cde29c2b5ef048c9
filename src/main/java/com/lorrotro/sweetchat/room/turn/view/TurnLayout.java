/*
 * Draws a wheel of two to ten slots with a spinning ball and two horizontal rows of agreeing
 * users, and reports taps and the end of a game through the callback. A caller sets turnNum,
 * endNum, model, send_wowoid and callBack, then moves through phases with setStatus: 1 lays out
 * and fills the wheel, 2 starts a looping spin, 3 asks it to stop, and any other value resets. The
 * spin runs one lap at a time. Once spinState has dropped to 0, the next lap end turns the ball to
 * slot endNum and calls showResult. showResult marks the chosen slots and, one second later,
 * either ends the game or hides the result frame. Views are touched throughout, so every call
 * belongs on the UI thread.
 */
package com.lorrotro.sweetchat.room.turn.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.TurnGameCallBack;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.TurnGameModel;
import com.lorrotro.sweetchat.model.TurnInfoModel;
import com.lorrotro.sweetchat.model.TurnModel;
import com.lorrotro.sweetchat.room.turn.adapter.TurnAgreeAdapter;

import java.util.List;

/**
 * Most steps sit in try/catch blocks that print and swallow exceptions, so a missing view or a bad
 * model leaves the wheel partly updated rather than throwing to the caller.
 */
public class TurnLayout extends FrameLayout {

    /**
     * These are the two rows of agreeing users; fillAgreeLists splits the list across them and
     * hides the second row when there are four or fewer users.
     */
    public RecyclerView agreeRecyclerOne;
    public RecyclerView agreeRecyclerTwo;
    public FrameLayout allLayout, turnLayout;
    /**
     * ballLayoutOne to ballLayoutTen are the slots placed around the wheel. ballLayout is the
     * spinning ball, and frameLayout is the result marker that gets turned to the winning slot.
     */
    public FrameLayout ballLayoutOne, ballLayoutTwo, ballLayoutThree, ballLayoutFour, ballLayoutFive, ballLayoutSix, ballLayoutSeven, ballLayoutEight, ballLayoutNine, ballLayoutTen, ballLayout, frameLayout;
    /**
     * ballImage rides on the spinning ball, while ballImageOne to ballImageTen are the per-slot
     * markers that showChoice reveals.
     */
    public ImageView ballImage,ballImageOne, ballImageTwo, ballImageThree, ballImageFour, ballImageFive, ballImageSix, ballImageSeven, ballImageEight, ballImageNine, ballImageTen, frameImage, smallImage;
    public TextView stopText, ballOneText, ballTwoText, ballThreeText, ballFourText, ballFiveText, ballSixText, ballSevenText, ballEightText, ballNineText, ballTenText;

    /**
     * bindAdapters creates these lazily and reset drops them, so after a reset the next
     * setStatus(1) builds and binds fresh adapters.
     */
    public TurnAgreeAdapter adapterOne, adapterTwo;

    public int isSmall = 0;
    /**
     * This is the number of slots on the wheel. setupWheelLayout handles 3 to 10 and treats any
     * other value as 2, and startSpin divides by it for the final turn.
     */
    public int turnNum;
    /**
     * This is the one-based winning slot; startSpin turns the ball to it only when it lies within
     * 1..turnNum.
     */
    public int endNum;
    public String bgTurn;
    /**
     * It is compared with model.getWoId() to decide whether the stop button appears, and looked up
     * in the agree list to pick the ball image.
     */
    public String send_wowoid;

    public TurnModel model;
    public TurnGameCallBack callBack;

    /**
     * It is kept in a field so each lap can reuse the same listener; reset sets it to null.
     */
    public Animation.AnimationListener animationListener;

    public TurnLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TurnLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TurnLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TurnLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public String getBgTurn() {
        return bgTurn;
    }

    public void setBgTurn(String bgTurn) {
        this.bgTurn = bgTurn;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }

    public TurnModel getModel() {
        return model;
    }

    public void setModel(TurnModel model) {
        this.model = model;
    }

    public int getTurnNum() {
        return turnNum;
    }

    public void setTurnNum(int turnNum) {
        this.turnNum = turnNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public TurnGameCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(TurnGameCallBack callback) {
        this.callBack = callback;
    }

    // 1: prepare the wheel, 2: start spinning, 3: stop spinning, anything else: reset
    public void setStatus(int state) {
        // Phase 1 must run before phase 2. turnNum must be set beforehand because setupWheelLayout
        // reads it. bindAdapters has to precede fillAgreeLists, which skips the rows while either
        // adapter is null.
        switch (state) {
            case 1:
                setupWheelLayout();
                bindAdapters();
                fillBallTexts();
                fillAgreeLists();
                break;

            case 2:
                startSpin();
                break;

            case 3:
                stopSpin();
                break;

            default:
                // Any value other than 1, 2 or 3, including 0, ends up here.
                reset();
                break;
        }
    }

    public final void reset() {
        try {
            // With spinState and endNum both zeroed, a lap still running when it ends goes to
            // startSpin's stop branch and does nothing but clear the animation: no final turn and
            // no showResult.
            isSmall = 0;
            turnNum = 0;
            endNum = 0;
            spinState = 0;
            send_wowoid = null;
            // With the callback and model gone, later taps on the stop button or the small image
            // do nothing.
            callBack = null;
            model = null;
            adapterOne = null;
            adapterTwo = null;
            animationListener = null;
            // This stops the ball at once instead of waiting for the current lap to end.
            ballLayout.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindAdapters() {
        try {
            // The null checks let repeated setStatus(1) calls reuse the existing adapters instead
            // of rebinding the RecyclerViews each round.
            if (adapterOne == null) {
                adapterOne = new TurnAgreeAdapter(this.getContext());
                adapterOne.bindToRecyclerView(agreeRecyclerOne);
            }
            if (adapterTwo == null) {
                adapterTwo = new TurnAgreeAdapter(this.getContext());
                adapterTwo.bindToRecyclerView(agreeRecyclerTwo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initViews() {
        try {
            // Passing this view as root attaches the inflated layout to it and returns it, so view
            // is this layout and every lookup below searches its new children.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_turn, this);
            agreeRecyclerOne = view.findViewById(R.id.rv_agree_one);
            agreeRecyclerTwo = view.findViewById(R.id.rv_agree_two);

            allLayout = view.findViewById(R.id.fl_all);
            turnLayout = view.findViewById(R.id.fl_turn);
            ballLayoutOne = view.findViewById(R.id.fl_ball_one);
            ballLayoutTwo = view.findViewById(R.id.fl_ball_two);
            ballLayoutThree = view.findViewById(R.id.fl_ball_three);
            ballLayoutFour = view.findViewById(R.id.fl_ball_four);
            ballLayoutFive = view.findViewById(R.id.fl_ball_five);
            ballLayoutSix = view.findViewById(R.id.fl_ball_six);
            ballLayoutSeven = view.findViewById(R.id.fl_ball_seven);
            ballLayoutEight = view.findViewById(R.id.fl_ball_eight);
            ballLayoutNine = view.findViewById(R.id.fl_ball_nine);
            ballLayoutTen = view.findViewById(R.id.fl_ball_ten);
            ballLayout = view.findViewById(R.id.fl_ball);
            frameLayout = view.findViewById(R.id.fl_frame);


            ballImageOne = view.findViewById(R.id.iv_ball_one);
            ballImageTwo = view.findViewById(R.id.iv_ball_two);
            ballImageThree = view.findViewById(R.id.iv_ball_three);
            ballImageFour = view.findViewById(R.id.iv_ball_four);
            ballImageFive = view.findViewById(R.id.iv_ball_five);
            ballImageSix = view.findViewById(R.id.iv_ball_six);
            ballImageSeven = view.findViewById(R.id.iv_ball_seven);
            ballImageEight = view.findViewById(R.id.iv_ball_eight);
            ballImageNine = view.findViewById(R.id.iv_ball_nine);
            ballImageTen = view.findViewById(R.id.iv_ball_ten);
            ballImage = view.findViewById(R.id.iv_ball);




            frameImage = view.findViewById(R.id.iv_frame);
            smallImage = view.findViewById(R.id.iv_small);

            stopText = view.findViewById(R.id.tv_stop);

            ballOneText = view.findViewById(R.id.tv_ball_one);
            ballTwoText = view.findViewById(R.id.tv_ball_two);
            ballThreeText = view.findViewById(R.id.tv_ball_three);
            ballFourText = view.findViewById(R.id.tv_ball_four);
            ballFiveText = view.findViewById(R.id.tv_ball_five);
            ballSixText = view.findViewById(R.id.tv_ball_six);
            ballSevenText = view.findViewById(R.id.tv_ball_seven);
            ballEightText = view.findViewById(R.id.tv_ball_eight);
            ballNineText = view.findViewById(R.id.tv_ball_nine);
            ballTenText = view.findViewById(R.id.tv_ball_ten);


            // Listeners and layout managers are set only after every lookup, because both use the
            // fields assigned above.
            bindListeners();
            setupRecyclerViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupWheelLayout() {
        try {
            // Each case turns slot k to (k-1)*360/turnNum degrees and leaves slot one at 0 through
            // resetBoard. For 7 slots the exact multiples of 51.43 are rounded, so 102.86 becomes
            // 103 and 308.57 becomes 309.
            switch (turnNum) {
                case 3:
                    resetBoard(R.drawable.zhuanpan_bg3, R.drawable.zhuanpan_jieguo_3);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 120);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 240);
                    break;
                case 4:
                    resetBoard(R.drawable.zhuanpan_bg4, R.drawable.zhuanpan_jieguo_4);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 90);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 180);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 270);
                    break;
                case 5:
                    resetBoard(R.drawable.zhuanpan_bg5, R.drawable.zhuanpan_jieguo_5);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 72);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 144);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 216);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 288);
                    break;
                case 6:
                    resetBoard(R.drawable.zhuanpan_bg6, R.drawable.zhuanpan_jieguo_6);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 60);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 120);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 180);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 240);
                    rotateLayoutAndText(ballLayoutSix, ballSixText, 300);
                    break;
                case 7:
                    resetBoard(R.drawable.zhuanpan_bg7, R.drawable.zhuanpan_jieguo_7);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 51);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 103);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 154);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 206);
                    rotateLayoutAndText(ballLayoutSix, ballSixText, 257);
                    rotateLayoutAndText(ballLayoutSeven, ballSevenText, 309);
                    break;
                case 8:
                    resetBoard(R.drawable.zhuanpan_bg8, R.drawable.zhuanpan_jieguo_8);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 45);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 90);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 135);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 180);
                    rotateLayoutAndText(ballLayoutSix, ballSixText, 225);
                    rotateLayoutAndText(ballLayoutSeven, ballSevenText, 270);
                    rotateLayoutAndText(ballLayoutEight, ballEightText, 315);
                    break;
                case 9:
                    resetBoard(R.drawable.zhuanpan_bg9, R.drawable.zhuanpan_jieguo_9);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 40);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 80);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 120);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 160);
                    rotateLayoutAndText(ballLayoutSix, ballSixText, 200);
                    rotateLayoutAndText(ballLayoutSeven, ballSevenText, 240);
                    rotateLayoutAndText(ballLayoutEight, ballEightText, 280);
                    rotateLayoutAndText(ballLayoutNine, ballNineText, 320);
                    break;
                case 10:
                    resetBoard(R.drawable.zhuanpan_bg10, R.drawable.zhuanpan_jieguo_10);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 36);
                    rotateLayoutAndText(ballLayoutThree, ballThreeText, 72);
                    rotateLayoutAndText(ballLayoutFour, ballFourText, 108);
                    rotateLayoutAndText(ballLayoutFive, ballFiveText, 144);
                    rotateLayoutAndText(ballLayoutSix, ballSixText, 180);
                    rotateLayoutAndText(ballLayoutSeven, ballSevenText, 216);
                    rotateLayoutAndText(ballLayoutEight, ballEightText, 252);
                    rotateLayoutAndText(ballLayoutNine, ballNineText, 288);
                    rotateLayoutAndText(ballLayoutTen, ballTenText, 324);
                    break;
                default:
                    // Any count outside 3..10, including 0 after reset, draws the two-slot wheel,
                    // with slot two at 180 degrees opposite slot one.
                    resetBoard(R.drawable.zhuanpan_bg2, R.drawable.zhuanpan_jieguo_2);
                    rotateLayoutAndText(ballLayoutTwo, ballTwoText, 180);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetBoard(int backgound, int ball) {
        try {
            // Only slot one's angle is set here; the caller's case sets the other slots right
            // after.
            ballLayoutOne.setRotation(0);
            turnLayout.setBackgroundResource(backgound);
            frameImage.setBackgroundResource(ball);
            // The stop button, every slot marker, the ball and the frame are all hidden, so a new
            // round starts from a bare wheel.
            stopText.setVisibility(INVISIBLE);
            ballImageOne.setVisibility(View.GONE);
            ballImageTwo.setVisibility(View.GONE);
            ballImageThree.setVisibility(View.GONE);
            ballImageFour.setVisibility(View.GONE);
            ballImageFive.setVisibility(View.GONE);
            ballImageSix.setVisibility(View.GONE);
            ballImageSeven.setVisibility(View.GONE);
            ballImageEight.setVisibility(View.GONE);
            ballImageNine.setVisibility(View.GONE);
            ballImageTen.setVisibility(View.GONE);
            ballLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupRecyclerViews() {
        try {
            // Each row gets its own LinearLayoutManager because one instance cannot be attached to
            // two RecyclerViews.
            LinearLayoutManager layoutOne = new LinearLayoutManager(getContext());
            layoutOne.setOrientation(LinearLayoutManager.HORIZONTAL);
            agreeRecyclerOne.setLayoutManager(layoutOne);
            // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so
            // it can skip relaying itself out.
            agreeRecyclerOne.setHasFixedSize(true);

            LinearLayoutManager layoutTwo = new LinearLayoutManager(getContext());
            layoutTwo.setOrientation(LinearLayoutManager.HORIZONTAL);
            agreeRecyclerTwo.setLayoutManager(layoutTwo);
            agreeRecyclerTwo.setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fillBallTexts() {
        try {
            // All ten labels are cleared first so that slots beyond the new data do not keep text
            // from an earlier round.
            ballOneText.setText("");
            ballTwoText.setText("");
            ballThreeText.setText("");
            ballFourText.setText("");
            ballFiveText.setText("");
            ballSixText.setText("");
            ballSevenText.setText("");
            ballEightText.setText("");
            ballNineText.setText("");
            ballTenText.setText("");
            // A null list, or one with 0, 1 or more than 10 entries, leaves every label blank.
            if (model != null && model.getTurn_data() != null && model.getTurn_data().size() > 1 && model.getTurn_data().size() < 11) {

                List<TurnInfoModel> idata = model.getTurn_data();
                // The cases have no breaks, so they fall through downward. For example, size 4
                // enters at case 4 and fills labels four, three, two and one from entries 3, 2, 1
                // and 0.
                switch (idata.size()) {
                    case 10:
                        setBallText(ballTenText, idata.get(9));
                    case 9:
                        setBallText(ballNineText, idata.get(8));
                    case 8:
                        setBallText(ballEightText, idata.get(7));
                    case 7:
                        setBallText(ballSevenText, idata.get(6));
                    case 6:
                        setBallText(ballSixText, idata.get(5));
                    case 5:
                        setBallText(ballFiveText, idata.get(4));
                    case 4:
                        setBallText(ballFourText, idata.get(3));
                    case 3:
                        setBallText(ballThreeText, idata.get(2));
                    case 2:
                        setBallText(ballTwoText, idata.get(1));
                        setBallText(ballOneText, idata.get(0));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fillAgreeLists() {
        try {
            // Both adapters must exist, so bindAdapters must already have run. An empty or null
            // list leaves both rows as they were.
            if (adapterOne != null && adapterTwo != null && model != null && model.getAgree_list_info() != null && model.getAgree_list_info().size() > 0) {

                List<DiceUserModel> data = model.getAgree_list_info();
                // Row one takes the larger half. For example, 7 users put indices 0-3 in row one
                // and 4-6 in row two, and 9 users split five and four.
                switch (data.size()) {
                    case 10:
                    case 9: {
                        // subList returns views backed by the model's list, not new lists.
                        List<DiceUserModel> temp = data.subList(0,5);
                        List<DiceUserModel> temp2 = data.subList(5,data.size());
                        adapterOne.setNewData(temp);
                        adapterTwo.setNewData(temp2);
                        agreeRecyclerTwo.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 8:
                    case 7: {
                        List<DiceUserModel> temp = data.subList(0, 4);
                        List<DiceUserModel> temp2 = data.subList(4,data.size());
                        adapterOne.setNewData(temp);
                        adapterTwo.setNewData(temp2);
                        agreeRecyclerTwo.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 6:
                    case 5: {
                        List<DiceUserModel> temp = data.subList(0, 3);
                        List<DiceUserModel> temp2 = data.subList(3,data.size());
                        adapterOne.setNewData(temp);
                        adapterTwo.setNewData(temp2);
                        agreeRecyclerTwo.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 4:
                    case 3:
                    case 2:
                    case 1:
                        adapterOne.setNewData(data);
                        agreeRecyclerTwo.setVisibility(View.GONE);
                        break;
                    // More than ten users only hides row two and leaves both adapters' data
                    // unchanged.
                    default:
                        agreeRecyclerTwo.setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindListeners() {
        try {
            // Setting an empty listener makes the whole area clickable, so taps on it are consumed
            // instead of reaching views underneath.
            allLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            });

            stopText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model != null && callBack != null) {
                        // Only linkid is filled in on the model handed to onTurnResult.
                        TurnGameModel turnGameModel = new TurnGameModel();
                        turnGameModel.setLinkid(model.getLinkid());
                        callBack.onTurnResult(turnGameModel);
                    }
                }
            });

            smallImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onTurnStart();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It is 1 while laps should keep repeating and 0 once stopSpin or reset asks them to stop; it
     * is checked only when a lap ends.
     */
    public int spinState;
    /**
     * This is the number of milliseconds per full lap of the ball, and it also scales the duration
     * of the final partial turn.
     */
    private final int defaultSpeed = 2000;

    public final void startSpin() {
        try {
            spinState = 1;
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            }
            // The stop button appears only when send_wowoid is non-null and equals the model's
            // getWoId value.
            if (model != null && send_wowoid != null) {
                if (send_wowoid.equals(model.getWoId())) {
                    stopText.setVisibility(VISIBLE);
                }
            }
            // The seat position of send_wowoid in the agree list picks the ball drawable, falling
            // back to seat 1 when the id is not found.
            int index = findSeatIndex(send_wowoid);
            setBallBackground(ballImage, index);
            // The same listener starts each new lap, so the ball keeps spinning until spinState
            // reads 0 at a lap end. A stopSpin call therefore takes effect up to one lap, or 2000
            // ms, later.
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        // Posting runs the next step after this callback has returned, rather than
                        // starting a new animation from inside it.
                        ballLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (spinState == 1) {
                                    RotateAnimation rotateAnimation = new RotateAnimation(0f,
                                            359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                            0.5f);
                                    rotateAnimation.setInterpolator(new LinearInterpolator());
                                    rotateAnimation.setDuration(defaultSpeed);
                                    // A null listener means the loop has been released, so the
                                    // ball is cleared instead of starting another lap.
                                    if (animationListener != null) {
                                        rotateAnimation.setAnimationListener(animationListener);
                                        ballLayout.startAnimation(rotateAnimation);
                                    } else {
                                        ballLayout.clearAnimation();
                                    }
                                } else {
                                    ballLayout.clearAnimation();
                                    // Slot one sits at 0 degrees, so the frame is set to 0 and the
                                    // result is shown with no extra turn.
                                    if (endNum == 1) {
                                        frameLayout.setRotation(0);
                                        showResult();
                                    } else {
                                        // turn the ball on to the winning slot before showing the result
                                        if (endNum > 0 && turnNum > endNum - 1) {
                                            // Time and angle are the winning slot's share of a
                                            // lap. For example, turnNum 8 and endNum 3 give
                                            // (2*2000)/8 = 500 ms and 2*360/8 = 90 degrees.
                                            // Integer division truncates, so turnNum 7 and endNum
                                            // 3 give 102 degrees.
                                            int timeSpan = ((endNum - 1) * defaultSpeed / turnNum ) ;
                                            int rotationSpan = (endNum - 1)*360/turnNum;
                                            // The frame jumps to its final angle at once, while
                                            // the ball animates toward that same angle.
                                            rotateLayout(frameLayout, rotationSpan);
                                            RotateAnimation rotateAnimation = new RotateAnimation(0f,
                                                    rotationSpan, Animation.RELATIVE_TO_SELF, 0.5f,
                                                    Animation.RELATIVE_TO_SELF, 0.5f);
                                            rotateAnimation.setInterpolator(new LinearInterpolator());
                                            rotateAnimation.setDuration(timeSpan);
                                            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    try {
                                                        ballLayout.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    // Clearing drops the ball's animated rotation, and
                                                                    // showResult then hides the ball in favor of the
                                                                    // frame at the same angle.
                                                                    ballLayout.clearAnimation();
                                                                    showResult();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {
                                                }
                                            });
                                            ballLayout.startAnimation(rotateAnimation);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }


            };
            // Any animation still on the ball is removed before the first lap starts.
            ballLayout.clearAnimation();
            RotateAnimation rotateAnimation = new RotateAnimation(0f,
                    359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(defaultSpeed);
            rotateAnimation.setAnimationListener(animationListener);
            ballLayout.startAnimation(rotateAnimation);
            // The ball is made visible here because resetBoard had hidden it.
            ballLayout.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopSpin() {
        // This only flags the loop. The ball finishes its current lap before startSpin's listener
        // makes the final turn.
        spinState = 0;
        hideStopButton();
    }

    public final void hideStopButton() {
        try {
            if (stopText != null) {
                if (stopText.getVisibility() == VISIBLE) {
                    stopText.setVisibility(INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showResult() {
        try {
            // The spinning ball is swapped for the frame, which startSpin has already turned to
            // the winning slot.
            ballLayout.setVisibility(GONE);
            frameLayout.setVisibility(VISIBLE);

            if (model != null) {
                // Each message marks slot index_num with the seat ball of the first user in its
                // choice list. Messages with no choice or no send_wowoid are skipped.
                if (model.getMsg_list() != null && model.getMsg_list().size() > 0) {
                    List<TurnInfoModel> list = model.getMsg_list();
                    for (int i = 0; i < list.size(); i++) {
                        TurnInfoModel turnmsg = list.get(i);
                        List<DiceUserModel> data = turnmsg.getChoice();
                        if (data != null && data.size() > 0) {
                            DiceUserModel user = data.get(0);
                            if (user.getSend_wowoid() != null) {
                                showChoice(user.getSend_wowoid(), turnmsg.getIndex_num());

                            }
                        }
                    }
                }
            }

            // The no-argument Handler binds to the calling thread's Looper. From startSpin that is
            // the UI thread, because showResult runs inside runnables posted to ballLayout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // model is read when the one-second delay ends, not when the runnable was
                        // scheduled.
                        if (model != null
                                && "true".equals(model.getGame_over())) {
                            TurnGameModel turnIModel = new TurnGameModel();
                            turnIModel.setAgree_list_info(model.getAgree_list_info());
                            if (callBack != null) {
                                // The callback is read before reset sets it to null, so reset must
                                // stay after this call or the end would never be reported.
                                callBack.onTurnEnd(turnIModel);
                            }
                            reset();
                            // After reporting the end, the whole layout hides itself.
                            setVisibility(GONE);
                        } else {
                            // When the game continues, only the frame is hidden, and the slot
                            // markers stay on the wheel until the next resetBoard.
                            if (frameLayout != null) {
                                if (frameLayout.getVisibility() == VISIBLE) {
                                    frameLayout.setVisibility(GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showChoice(String wowoid, int temp) {
        // The seat lookup falls back to 1 when wowoid is not in the agree list.
        int turn = findSeatIndex(wowoid);
        // index_num 2 to 10 picks that slot's marker; 1, 0 or any larger value marks slot one.
        switch (temp) {
            case 2:
                setBallBackground(ballImageTwo, turn);
                ballImageTwo.setVisibility(VISIBLE);
                break;
            case 3:
                setBallBackground(ballImageThree, turn);
                ballImageThree.setVisibility(VISIBLE);
                break;
            case 4:
                setBallBackground(ballImageFour, turn);
                ballImageFour.setVisibility(VISIBLE);
                break;
            case 5:
                setBallBackground(ballImageFive, turn);
                ballImageFive.setVisibility(VISIBLE);
                break;
            case 6:
                setBallBackground(ballImageSix, turn);
                ballImageSix.setVisibility(VISIBLE);
                break;
            case 7:
                setBallBackground(ballImageSeven, turn);
                ballImageSeven.setVisibility(VISIBLE);
                break;
            case 8:
                setBallBackground(ballImageEight, turn);
                ballImageEight.setVisibility(VISIBLE);
                break;
            case 9:
                setBallBackground(ballImageNine, turn);
                ballImageNine.setVisibility(VISIBLE);
                break;
            case 10:
                setBallBackground(ballImageTen, turn);
                ballImageTen.setVisibility(VISIBLE);
                break;
            default:
                setBallBackground(ballImageOne, turn);
                ballImageOne.setVisibility(VISIBLE);
                break;
        }
    }

    public final void setBallBackground(ImageView image, int number) {
        try {
            // Values 2 to 10 get their own drawable, while 1, anything below it and anything above
            // ten all use the seat-one drawable.
            switch (number) {
                case 10:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_ten);
                    break;
                case 9:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_nine);
                    break;
                case 8:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_eight);
                    break;
                case 7:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_seven);
                    break;
                case 6:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_six);
                    break;
                case 5:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_five);
                    break;
                case 4:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_four);
                    break;
                case 3:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_three);
                    break;
                case 2:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_two);
                    break;
                default:
                    image.setBackgroundResource(R.drawable.corona_btn_ic_one);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void rotateLayout(FrameLayout rotateImage, float rotation) {
        try {
            // setRotation sets an absolute angle, so the result does not depend on any earlier
            // rotation.
            rotateImage.setRotation(0);
            rotateImage.setRotation(rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void rotateLayoutAndText(FrameLayout rotateImage, TextView ballText, float rotation) {
        try {
            rotateImage.setRotation(0);
            rotateImage.setRotation(rotation);
            ballText.setRotation(0);
            // The label takes the negated angle, so a slot at 120 degrees gets its text at -120.
            ballText.setRotation(-rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int findSeatIndex(String wowoid) {
        // It returns 1 for a null id, a null model or list, or no match, which is the same value
        // as a match in the first entry.
        int result = 1;
        try {
            if (wowoid != null && model != null && model.getAgree_list_info() != null) {
                List<DiceUserModel> list = model.getAgree_list_info();
                for (int index = 0; index < list.size(); index++) {
                    DiceUserModel item = list.get(index);
                    if (wowoid.equals(item.getSend_wowoid())) {
                        // It returns the one-based position of the first match; with users a, b
                        // and c, looking up c gives 3.
                        return (index + 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void setBallText(TextView ball, TurnInfoModel msg) {
        try {
            if (msg != null) {
                // A null value leaves the label untouched, which after fillBallTexts means blank.
                if (msg.getTurn_bv_show() != null) {
                    ball.setText(msg.getTurn_bv_show());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
