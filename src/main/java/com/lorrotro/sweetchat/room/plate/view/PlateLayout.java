/*
 * Draws a spinning wheel of two to ten slots from a PlateModel and drives it through numbered
 * refresh states. Each slot has an icon and a bubble stack of four "+N" texts that float up when a
 * user's coins arrive. Callers set the callback, mineWoId and model, then call refreshByState.
 * Depending on the state, the view lays out slots by rank-list size, loads icons, shows the
 * current user's row with a progress bar, starts a once-per-second countdown, floats a bubble, or
 * resets everything. applyModel spins the wheel to the out user's slot before storing the new
 * model. When the spin ends, a 2-second panel appears and then either the win data goes to the
 * callback or the wheel is laid out again.
 */
package com.lorrotro.sweetchat.room.plate.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PlateCallBack;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.helper.StringUtil;

public class PlateLayout extends FrameLayout {

    /**
     * ButterKnife binds these views in initView from layout_plate. They are null until that bind
     * runs, and most methods below use them without null checks, so no method may run before
     * construction finishes.
     */
    @Bind(R.id.fl_all)
    public FrameLayout flAll;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.iv_rank)
    public ImageView ivRank;
    /**
     * Panel that shows the out user's name and photo for 2 seconds after a spin. showOutUser fills
     * it in and spinTo's end handler shows and hides it.
     */
    @Bind(R.id.fl_people)
    public FrameLayout flPeople;
    @Bind(R.id.tv_people)
    public TextView tvPeople;
    @Bind(R.id.tv_gold)
    public TextView tvGold;
    @Bind(R.id.iv_people_photo)
    public ImageView ivPeoplePhoto;
    @Bind(R.id.tv_people_name)
    public TextView tvPeopleName;
    /**
     * First of ten slot frames, fl<N> holding icon iv<N>. The layoutFor methods rotate each frame
     * to its angle on the wheel and show only as many frames as the rank list has entries.
     */
    @Bind(R.id.fl_one)
    public FrameLayout flOne;
    @Bind(R.id.iv_one)
    public ImageView ivOne;
    @Bind(R.id.fl_two)
    public FrameLayout flTwo;
    @Bind(R.id.iv_two)
    public ImageView ivTwo;
    @Bind(R.id.fl_three)
    public FrameLayout flThree;
    @Bind(R.id.iv_three)
    public ImageView ivThree;
    @Bind(R.id.fl_four)
    public FrameLayout flFour;
    @Bind(R.id.iv_four)
    public ImageView ivFour;
    @Bind(R.id.fl_five)
    public FrameLayout flFive;
    @Bind(R.id.iv_five)
    public ImageView ivFive;
    @Bind(R.id.fl_six)
    public FrameLayout flSix;
    @Bind(R.id.iv_six)
    public ImageView ivSix;
    @Bind(R.id.fl_seven)
    public FrameLayout flSeven;
    @Bind(R.id.iv_seven)
    public ImageView ivSeven;
    @Bind(R.id.fl_eight)
    public FrameLayout flEight;
    @Bind(R.id.iv_eight)
    public ImageView ivEight;
    @Bind(R.id.fl_nine)
    public FrameLayout flNine;
    @Bind(R.id.iv_nine)
    public ImageView ivNine;
    @Bind(R.id.fl_ten)
    public FrameLayout flTen;
    @Bind(R.id.iv_ten)
    public ImageView ivTen;
    /**
     * Shows the countdown digits. The timer task posts through this view, so the digits are always
     * written on the UI thread.
     */
    @Bind(R.id.tv_center)
    public TextView tvCenter;
    @Bind(R.id.fl_center)
    public FrameLayout flCenter;
    /**
     * Its background is cast to AnimationDrawable in startFrameAnimation and stopFrameAnimation,
     * so the layout must give it a frame-animation background or both calls only print a
     * ClassCastException.
     */
    @Bind(R.id.iv_frame)
    public ImageView ivFrame;
    /**
     * The wheel itself. Its background is swapped per slot count by the layoutFor methods, spinTo
     * rotates it, and resetRotation sets it back to 0.
     */
    @Bind(R.id.rl_plate)
    public RelativeLayout rlPlate;
    /**
     * Outer bubble frame for slot one. The layoutFor methods always give the outer frame the
     * slot's angle and the inner flBubbleOne the negated angle, for every slot pair below.
     */
    @Bind(R.id.fl_bubble_ones)
    public FrameLayout flBubbleOnes;
    @Bind(R.id.fl_bubble_one)
    public FrameLayout flBubbleOne;
    @Bind(R.id.tv_bubble_one)
    public TextView tvBubbleOne;
    @Bind(R.id.tv_bubble_one_a)
    public TextView tvBubbleOneA;
    @Bind(R.id.tv_bubble_one_b)
    public TextView tvBubbleOneB;
    @Bind(R.id.tv_bubble_one_c)
    public TextView tvBubbleOneC;
    @Bind(R.id.fl_bubble_twos)
    public FrameLayout flBubbleTwos;
    @Bind(R.id.fl_bubble_two)
    public FrameLayout flBubbleTwo;
    @Bind(R.id.tv_bubble_two)
    public TextView tvBubbleTwo;
    @Bind(R.id.tv_bubble_two_a)
    public TextView tvBubbleTwoA;
    @Bind(R.id.tv_bubble_two_b)
    public TextView tvBubbleTwoB;
    @Bind(R.id.tv_bubble_two_c)
    public TextView tvBubbleTwoC;
    @Bind(R.id.fl_bubble_threes)
    public FrameLayout flBubbleThrees;
    @Bind(R.id.fl_bubble_three)
    public FrameLayout flBubbleThree;
    @Bind(R.id.tv_bubble_three)
    public TextView tvBubbleThree;
    @Bind(R.id.tv_bubble_three_a)
    public TextView tvBubbleThreeA;
    @Bind(R.id.tv_bubble_three_b)
    public TextView tvBubbleThreeB;
    @Bind(R.id.tv_bubble_three_c)
    public TextView tvBubbleThreeC;
    @Bind(R.id.fl_bubble_fours)
    public FrameLayout flBubbleFours;
    @Bind(R.id.fl_bubble_four)
    public FrameLayout flBubbleFour;
    @Bind(R.id.tv_bubble_four)
    public TextView tvBubbleFour;
    @Bind(R.id.tv_bubble_four_a)
    public TextView tvBubbleFourA;
    @Bind(R.id.tv_bubble_four_b)
    public TextView tvBubbleFourB;
    @Bind(R.id.tv_bubble_four_c)
    public TextView tvBubbleFourC;
    @Bind(R.id.fl_bubble_fives)
    public FrameLayout flBubbleFives;
    @Bind(R.id.fl_bubble_five)
    public FrameLayout flBubbleFive;
    @Bind(R.id.tv_bubble_five)
    public TextView tvBubbleFive;
    @Bind(R.id.tv_bubble_five_a)
    public TextView tvBubbleFiveA;
    @Bind(R.id.tv_bubble_five_b)
    public TextView tvBubbleFiveB;
    @Bind(R.id.tv_bubble_five_c)
    public TextView tvBubbleFiveC;
    @Bind(R.id.fl_bubble_sixs)
    public FrameLayout flBubbleSixs;
    @Bind(R.id.fl_bubble_six)
    public FrameLayout flBubbleSix;
    @Bind(R.id.tv_bubble_six)
    public TextView tvBubbleSix;
    @Bind(R.id.tv_bubble_six_a)
    public TextView tvBubbleSixA;
    @Bind(R.id.tv_bubble_six_b)
    public TextView tvBubbleSixB;
    @Bind(R.id.tv_bubble_six_c)
    public TextView tvBubbleSixC;
    @Bind(R.id.fl_bubble_sevens)
    public FrameLayout flBubbleSevens;
    @Bind(R.id.fl_bubble_seven)
    public FrameLayout flBubbleSeven;
    @Bind(R.id.tv_bubble_seven)
    public TextView tvBubbleSeven;
    @Bind(R.id.tv_bubble_seven_a)
    public TextView tvBubbleSevenA;
    @Bind(R.id.tv_bubble_seven_b)
    public TextView tvBubbleSevenB;
    @Bind(R.id.tv_bubble_seven_c)
    public TextView tvBubbleSevenC;
    @Bind(R.id.fl_bubble_eights)
    public FrameLayout flBubbleEights;
    @Bind(R.id.fl_bubble_eight)
    public FrameLayout flBubbleEight;
    @Bind(R.id.tv_bubble_eight)
    public TextView tvBubbleEight;
    @Bind(R.id.tv_bubble_eight_a)
    public TextView tvBubbleEightA;
    @Bind(R.id.tv_bubble_eight_b)
    public TextView tvBubbleEightB;
    @Bind(R.id.tv_bubble_eight_c)
    public TextView tvBubbleEightC;
    @Bind(R.id.fl_bubble_nines)
    public FrameLayout flBubbleNines;
    @Bind(R.id.fl_bubble_nine)
    public FrameLayout flBubbleNine;
    @Bind(R.id.tv_bubble_nine)
    public TextView tvBubbleNine;
    @Bind(R.id.tv_bubble_nine_a)
    public TextView tvBubbleNineA;
    @Bind(R.id.tv_bubble_nine_b)
    public TextView tvBubbleNineB;
    @Bind(R.id.tv_bubble_nine_c)
    public TextView tvBubbleNineC;
    @Bind(R.id.fl_bubble_tens)
    public FrameLayout flBubbleTens;
    @Bind(R.id.fl_bubble_ten)
    public FrameLayout flBubbleTen;
    @Bind(R.id.tv_bubble_ten)
    public TextView tvBubbleTen;
    @Bind(R.id.tv_bubble_ten_a)
    public TextView tvBubbleTenA;
    @Bind(R.id.tv_bubble_ten_b)
    public TextView tvBubbleTenB;
    @Bind(R.id.tv_bubble_ten_c)
    public TextView tvBubbleTenC;
    @Bind(R.id.rl_center_bubble)
    public RelativeLayout rlCenterBubble;
    /**
     * Tapping this forwards the model to the callback, but only while counting is 1.
     * startCountdown makes it visible only when the current user is on the wheel.
     */
    @Bind(R.id.ll_gold_num)
    public LinearLayout llGoldNum;
    @Bind(R.id.tv_gold_num)
    public TextView tvGoldNum;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;
    /**
     * vProgressOne is the track, fixed at 140 dp by initProgressBar. vProgressTwo is the fill
     * whose width setProgress scales against those 140 dp.
     */
    @Bind(R.id.v_progress_one)
    public View vProgressOne;
    @Bind(R.id.v_progress_two)
    public View vProgressTwo;
    @Bind(R.id.rl_progress)
    public RelativeLayout rlProgress;

    /**
     * Current wheel data, replaced by applyModel or setModel and nulled by resetState.
     * refreshByState does nothing at all while this is null.
     */
    public PlateModel model;
    /**
     * A rank list set through setRank_info, kept apart from model.getRank_info(). Only
     * highlightUser reads it, to find the current user in status 4; slot layout and icons always
     * come from the model's own list.
     */
    public List<PlateUserModel> rankInfo;
    /**
     * Read at click or timeout time rather than captured, so it can be set after construction.
     * While it is null, the close, help, rank and gold taps do nothing.
     */
    public PlateCallBack callBack;
    /**
     * Never null, because setMineWoId maps null to "". Every lookup calls mineWoId.equals(user id)
     * on it.
     */
    public String mineWoId = "";
    /**
     * The add-coin text last written into all forty bubbles. updateBubbleTexts compares against it
     * to skip rewriting when the value has not changed.
     */
    public String lastAddCoinNum = "";
    /**
     * Set by showCurrentUser. startCountdown reads it to decide whether to reveal the current
     * user's row, so the layout that runs showCurrentUser must come before the countdown.
     */
    public int userSelected = 0; //0: not selected,1:selected
    /**
     * Only stored, read through its getter and setter, and set back to 0 by resetState; nothing
     * shown here branches on it.
     */
    public int isSmall = 0; //0: not small plate,1:small plate

    /**
     * Seconds left, shown in tvCenter and decremented by one on the UI thread per tick.
     */
    public int countdown;
    /**
     * At most one Timer is live. Every start and stop path cancels it, purges it and sets it to
     * null before anything else touches it.
     */
    public Timer timer;
    public TimerTask tickTask;
    /**
     * 1 while the countdown runs. Most refreshByState states set it to 0, and the next tick then
     * sees 0, clears tvCenter and cancels the timer, so clearing this flag is how a running
     * countdown is stopped. The gold tap is also ignored while it is 0.
     */
    public int counting;
    /**
     * Created anew at each spin end to run the 2-second hide. resetState drops whatever that
     * handler still has queued.
     */
    public Handler handler;

    /**
     * Each of the four constructors calls initView after super, so the layout is inflated and
     * bound whether the view is built in code or from XML.
     */
    public PlateLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PlateLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates and binds first, because setClickListeners and initProgressBar both dereference
     * bound fields. Any exception is only printed, which leaves the view partly set up.
     */
    public final void initView() {
        try {
            // With this as root, the children are attached straight to this FrameLayout and
            // inflate returns this, so ButterKnife searches the same tree.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_plate, this);
            ButterKnife.bind(this, inflate);
            setClickListeners();
            initProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One try block wraps every registration, so if an earlier one throws, the listeners after it
     * are never set.
     */
    public final void setClickListeners() {
        try {
            // Registering a listener makes flAll clickable, so taps on the wheel's background are
            // consumed here instead of reaching views underneath.
            flAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //do nothing
                }
            });
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, the close button neither hides the view nor reports
                    // anything.
                    if (callBack != null) {
                        setVisibility(GONE);
                        callBack.close();
                    }
                }
            });
            ivHelp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPlateShow();
                    }
                }
            });
            ivRank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPlateRefresh();
                    }
                }
            });
            llGoldNum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is handed over only during a live countdown. After the timer ends,
                    // or after any state that sets counting to 0, taps are ignored.
                    if (callBack != null && model != null && counting == 1) {
                        callBack.onPlateSelected(model);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param status 1 finds the own user, 2 lays out the plate again, 3 starts the countdown,
     *               4 shows the bubble of the sender, 5 resets the state, others refresh the whole plate
     */
    public void refreshByState(int status) {
        // Every status, including 5, is skipped while model is null, so resetState must be called
        // directly when no model was ever set.
        try {
            if (model != null) {
                // Only updates the current user's row from the model's rank list. Setting counting
                // to 0 makes any running timer stop on its next tick.
                if (status == 1) {
                    //pause counting
                    counting = 0;

                    //find out if self present or not
                    findSelf(model.getRank_info());
                } else if (status == 2) {
                    // Writes the two counts as "a/b"; for example 3 and 6 give "3/6".
                    tvPeople.setText(model.getCanyu_num() + "/" + model.getPeople_num());

                    //pause counting
                    counting = 0;

                    //reset circle rotation
                    resetRotation();

                    //set icons for circle
                    layoutByRankSize(model.getRank_info());
                } else if (status == 3) {
                    //pause counting
                    counting = 0;

                    //reset circle rotation
                    resetRotation();

                    //update bubbles text
                    updateBubbleTexts();

                    //set icons for circle
                    layoutByRankSize(model.getRank_info());

                    //resume counting
                    startCountdown(model.getPk_invite_time());
                } else if (status == 4) {
                    // Updates totals and floats a bubble without touching counting, so a running
                    // countdown keeps going. The current user comes from the rankInfo field, while
                    // the bubble slot is found in the model's rank list by the sender id.
                    tvGold.setText("" + model.getAll_coin_num());
                    tvPeople.setText(model.getCanyu_num() + "/" + model.getPeople_num());
                    highlightUser(rankInfo, model.getSendWowoidOwn());
                } else if (status == 5) {
                    resetState();
                } else {
                    //pause counting
                    counting = 0;

                    //start frame animation
                    startFrameAnimation();
                    tvGold.setText("" + model.getAll_coin_num());
                    tvPeople.setText(model.getCanyu_num() + "/" + model.getPeople_num());

                    layoutByRankSize(model.getRank_info());

                    if (llGoldNum.getVisibility() == VISIBLE) {
                        llGoldNum.setVisibility(GONE);
                    }
                    if (ivPhoto.getVisibility() == VISIBLE) {
                        ivPhoto.setVisibility(GONE);
                    }
                    if (rlProgress.getVisibility() == VISIBLE) {
                        rlProgress.setVisibility(GONE);
                    }
                    if (tvName.getVisibility() == VISIBLE) {
                        tvName.setVisibility(GONE);
                    }
                    //update bubbles text when update plate status
                    updateBubbleTexts();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The out user is looked up in the previous model's rank list before the new model replaces
     * it, so the spin target uses the slot order still on screen. With no previous list or no out
     * user, nothing spins.
     */
    public void applyModel(PlateModel model) {
        try {
            if (this.model != null && this.model.getRank_info() != null
                    && model != null && model.getOut_user() != null) {
                showOutUser(this.model.getRank_info(), model.getOut_user());
            }
            setModel(model);
            // Runs after setModel, so the user row reflects the new list. The spin that ends 4
            // seconds later also reads the new model's win data.
            refreshByState(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes two passes. The first finds the entry in the given list whose id equals mineWoId, and
     * the last match wins. The second finds the last index in the model's rank list whose id
     * equals wowoId and floats that slot's bubble.
     */
    public final void highlightUser(List<PlateUserModel> rankInfo, String wowoId) {
        try {
            PlateUserModel mineUser = null;
            if (rankInfo != null && rankInfo.size() > 0) {
                for (int i = 0; i < rankInfo.size(); i++) {
                    PlateUserModel model = rankInfo.get(i);
                    if (model != null && mineWoId.equals(model.getUser_id())) {
                        mineUser = model;
                    }
                }
                // Runs only for a non-empty list. If no entry matches, the null result hides the
                // user row; a null or empty list leaves the row as it was.
                showCurrentUser(mineUser);
            }

            if (model != null && model.getRank_info() != null && model.getRank_info().size() > 0) {
                List<PlateUserModel> rank_info = model.getRank_info();
                int index = -1;

                for (int i = 0; i < rank_info.size(); i++) {
                    PlateUserModel plateUserModel = rank_info.get(i);
                    if (plateUserModel != null && wowoId.equals(plateUserModel.getUser_id())) {
                        index = i;
                    }
                }

                // An index of -1 means the sender is not on the wheel, so no bubble is shown.
                if (index > -1) {
                    highlightBubble(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param index index in rank info
     */
    public final void highlightBubble(int index) {
        // Maps a rank index to its slot's bubble set. The default shares case 0, so a negative
        // index or any index past 9 animates slot one; index 3, for example, animates the fourth
        // slot.
        switch (index) {
            case 0:
            default:
                animateBubble(flBubbleOnes, tvBubbleOne, tvBubbleOneA, tvBubbleOneB, tvBubbleOneC);
                break;
            case 1:
                animateBubble(flBubbleTwos, tvBubbleTwo, tvBubbleTwoA, tvBubbleTwoB, tvBubbleTwoC);
                break;
            case 2:
                animateBubble(flBubbleThrees, tvBubbleThree, tvBubbleThreeA, tvBubbleThreeB, tvBubbleThreeC);
                break;
            case 3:
                animateBubble(flBubbleFours, tvBubbleFour, tvBubbleFourA, tvBubbleFourB, tvBubbleFourC);
                break;
            case 4:
                animateBubble(flBubbleFives, tvBubbleFive, tvBubbleFiveA, tvBubbleFiveB, tvBubbleFiveC);
                break;
            case 5:
                animateBubble(flBubbleSixs, tvBubbleSix, tvBubbleSixA, tvBubbleSixB, tvBubbleSixC);
                break;
            case 6:
                animateBubble(flBubbleSevens, tvBubbleSeven, tvBubbleSevenA, tvBubbleSevenB, tvBubbleSevenC);
                break;
            case 7:
                animateBubble(flBubbleEights, tvBubbleEight, tvBubbleEightA, tvBubbleEightB, tvBubbleEightC);
                break;
            case 8:
                animateBubble(flBubbleNines, tvBubbleNine, tvBubbleNineA, tvBubbleNineB, tvBubbleNineC);
                break;
            case 9:
                animateBubble(flBubbleTens, tvBubbleTen, tvBubbleTenA, tvBubbleTenB, tvBubbleTenC);
                break;
        }
    }

    /**
     * Floats one "+N" text up over a slot. The four text views per slot let up to four bubbles
     * overlap, and a view counts as busy while it is VISIBLE.
     */
    public final void animateBubble(FrameLayout layout, TextView tv,
                                    TextView tv4, TextView tv3, TextView tv2) {
        try {
            // Shows the slot's bubble container if it is hidden, because the text view chosen
            // below animates inside it.
            if (layout.getVisibility() == GONE) {
                layout.setVisibility(VISIBLE);
            }
            // The rise height in pixels; for example, on a screen with density 2, 24 dp gives 48
            // px.
            int dp = SizeUtils.dp2px(24);

            // pick the first text view that is not already animating
            TextView target = tv;
            // Trace: if tv and tv4 are visible and tv3 is gone, tv3 is chosen. If all four are
            // visible, the target stays tv and that view is animated again from the start.
            if (tv.getVisibility() == VISIBLE) {
                if (tv4.getVisibility() == VISIBLE) {
                    if (tv3.getVisibility() == VISIBLE) {
                        if (tv2.getVisibility() == GONE) {
                            target = tv2;
                        }
                    } else {
                        target = tv3;
                    }
                } else {
                    target = tv4;
                }
            }

            // Explicit start values reset translation and alpha on each run. Without them, a
            // reused view would keep the raised, transparent state its last run left behind.
            ObjectAnimator tra = ObjectAnimator.ofFloat(target, "translationY", 0, -dp);
            ObjectAnimator alp = ObjectAnimator.ofFloat(target, "alpha", 1, 0);
            AnimatorSet ani = new AnimatorSet();
            ani.setInterpolator(new AccelerateInterpolator());
            ani.playTogether(tra, alp);
            ani.setDuration(500);
            TextView finalTarget = target;
            // VISIBLE at start and GONE at end mark the view busy for exactly the 500 ms run,
            // which is what the busy check above relies on.
            ani.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    try {
                        finalTarget.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        finalTarget.setVisibility(GONE);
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
            ani.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from refreshByState, where model is non-null. The forty setText calls run only
     * when the add-coin value differs from the cached one.
     */
    public final void updateBubbleTexts() {
        if (lastAddCoinNum == null || !lastAddCoinNum.equals(model.getAdd_coin_num())) {
            lastAddCoinNum = model.getAdd_coin_num();
            tvBubbleOne.setText("+" + model.getAdd_coin_num());
            tvBubbleOneA.setText("+" + model.getAdd_coin_num());
            tvBubbleOneB.setText("+" + model.getAdd_coin_num());
            tvBubbleOneC.setText("+" + model.getAdd_coin_num());
            tvBubbleTwo.setText("+" + model.getAdd_coin_num());
            tvBubbleTwoA.setText("+" + model.getAdd_coin_num());
            tvBubbleTwoB.setText("+" + model.getAdd_coin_num());
            tvBubbleTwoC.setText("+" + model.getAdd_coin_num());
            tvBubbleThree.setText("+" + model.getAdd_coin_num());
            tvBubbleThreeA.setText("+" + model.getAdd_coin_num());
            tvBubbleThreeB.setText("+" + model.getAdd_coin_num());
            tvBubbleThreeC.setText("+" + model.getAdd_coin_num());
            tvBubbleFour.setText("+" + model.getAdd_coin_num());
            tvBubbleFourA.setText("+" + model.getAdd_coin_num());
            tvBubbleFourB.setText("+" + model.getAdd_coin_num());
            tvBubbleFourC.setText("+" + model.getAdd_coin_num());
            tvBubbleFive.setText("+" + model.getAdd_coin_num());
            tvBubbleFiveA.setText("+" + model.getAdd_coin_num());
            tvBubbleFiveB.setText("+" + model.getAdd_coin_num());
            tvBubbleFiveC.setText("+" + model.getAdd_coin_num());
            tvBubbleSix.setText("+" + model.getAdd_coin_num());
            tvBubbleSixA.setText("+" + model.getAdd_coin_num());
            tvBubbleSixB.setText("+" + model.getAdd_coin_num());
            tvBubbleSixC.setText("+" + model.getAdd_coin_num());
            tvBubbleSeven.setText("+" + model.getAdd_coin_num());
            tvBubbleSevenA.setText("+" + model.getAdd_coin_num());
            tvBubbleSevenB.setText("+" + model.getAdd_coin_num());
            tvBubbleSevenC.setText("+" + model.getAdd_coin_num());
            tvBubbleEight.setText("+" + model.getAdd_coin_num());
            tvBubbleEightA.setText("+" + model.getAdd_coin_num());
            tvBubbleEightB.setText("+" + model.getAdd_coin_num());
            tvBubbleEightC.setText("+" + model.getAdd_coin_num());
            tvBubbleNine.setText("+" + model.getAdd_coin_num());
            tvBubbleNineA.setText("+" + model.getAdd_coin_num());
            tvBubbleNineB.setText("+" + model.getAdd_coin_num());
            tvBubbleNineC.setText("+" + model.getAdd_coin_num());
            tvBubbleTen.setText("+" + model.getAdd_coin_num());
            tvBubbleTenA.setText("+" + model.getAdd_coin_num());
            tvBubbleTenB.setText("+" + model.getAdd_coin_num());
            tvBubbleTenC.setText("+" + model.getAdd_coin_num());
            // For an Arabic locale the sign goes after the number, so a value of 20 shows "20+"
            // instead of "+20".
            if (LanguageUtil.isArabicLocale()) {
                tvGoldNum.setText(model.getAdd_coin_num() + "+");
            } else {
                tvGoldNum.setText("+" + model.getAdd_coin_num());
            }
        }
    }

    /**
     * Chooses the slot layout by list size and then loads the icons. Sizes 1 and 11 or more fall
     * to the two-slot layout, and a null or empty list leaves the wheel untouched.
     */
    public final void layoutByRankSize(List<PlateUserModel> rankInfo) {
        if (rankInfo != null && rankInfo.size() > 0) {
            switch (rankInfo.size()) {
                case 3:
                    layoutForThree();
                    break;
                case 4:
                    layoutForFour();
                    break;
                case 5:
                    layoutForFive();
                    break;
                case 6:
                    layoutForSix();
                    break;
                case 7:
                    layoutForSeven();
                    break;
                case 8:
                    layoutForEight();
                    break;
                case 9:
                    layoutForNine();
                    break;
                case 10:
                    layoutForTen();
                    break;
                default:
                    layoutForTwo();
                    break;
            }
            loadRankIcons(rankInfo);
        }
    }

    /**
     * Across the layoutFor methods, slot k (from 0) of n sits at (2k+1)·180/n degrees clockwise,
     * written in the range -180 to 180. For example n = 4 and k = 2 gives 225, set as -135. Here n
     * = 2 gives 90 and 270, set as -90.
     */
    public final void layoutForTwo() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_2);

            flOne.setRotation(90);
            flBubbleOnes.setRotation(90);
            flBubbleOne.setRotation(-90);

            flTwo.setRotation(-90);
            flBubbleTwos.setRotation(-90);
            flBubbleTwo.setRotation(90);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(GONE);
            flFour.setVisibility(GONE);
            flFive.setVisibility(GONE);
            flSix.setVisibility(GONE);
            flSeven.setVisibility(GONE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three slots at 60, 180 and 300 degrees, with 300 written as -60.
     */
    public final void layoutForThree() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_3);

            flOne.setRotation(60);
            flBubbleOnes.setRotation(60);
            flBubbleOne.setRotation(-60);

            flTwo.setRotation(180);
            flBubbleTwos.setRotation(180);
            flBubbleTwo.setRotation(-180);

            flThree.setRotation(-60);
            flBubbleThrees.setRotation(-60);
            flBubbleThree.setRotation(60);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(GONE);
            flFive.setVisibility(GONE);
            flSix.setVisibility(GONE);
            flSeven.setVisibility(GONE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four slots at 45, 135, 225 and 315 degrees, with the last two written as -135 and -45.
     */
    public final void layoutForFour() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_4);

            flOne.setRotation(45);
            flBubbleOnes.setRotation(45);
            flBubbleOne.setRotation(-45);

            flTwo.setRotation(135);
            flBubbleTwos.setRotation(135);
            flBubbleTwo.setRotation(-135);

            flThree.setRotation(-135);
            flBubbleThrees.setRotation(-135);
            flBubbleThree.setRotation(135);

            flFour.setRotation(-45);
            flBubbleFours.setRotation(-45);
            flBubbleFour.setRotation(45);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(GONE);
            flSix.setVisibility(GONE);
            flSeven.setVisibility(GONE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Five slots, 72 degrees apart, starting at 36.
     */
    public final void layoutForFive() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_5);

            flOne.setRotation(36);
            flBubbleOnes.setRotation(36);
            flBubbleOne.setRotation(-36);

            flTwo.setRotation(108);
            flBubbleTwos.setRotation(108);
            flBubbleTwo.setRotation(-108);

            flThree.setRotation(180);
            flBubbleThrees.setRotation(180);
            flBubbleThree.setRotation(-180);

            flFour.setRotation(-108);
            flBubbleFours.setRotation(-108);
            flBubbleFour.setRotation(108);

            flFive.setRotation(-36);
            flBubbleFives.setRotation(-36);
            flBubbleFive.setRotation(36);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(GONE);
            flSeven.setVisibility(GONE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Six slots, 60 degrees apart, starting at 30.
     */
    public final void layoutForSix() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_6);

            flOne.setRotation(30);
            flBubbleOnes.setRotation(30);
            flBubbleOne.setRotation(-30);

            flTwo.setRotation(90);
            flBubbleTwos.setRotation(90);
            flBubbleTwo.setRotation(-90);

            flThree.setRotation(150);
            flBubbleThrees.setRotation(150);
            flBubbleThree.setRotation(-150);

            flFour.setRotation(-150);
            flBubbleFours.setRotation(-150);
            flBubbleFour.setRotation(150);

            flFive.setRotation(-90);
            flBubbleFives.setRotation(-90);
            flBubbleFive.setRotation(90);

            flSix.setRotation(-30);
            flBubbleSixs.setRotation(-30);
            flBubbleSix.setRotation(30);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(VISIBLE);
            flSeven.setVisibility(GONE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 360/7 is not whole, so the exact angles 25.7, 77.1 and 128.6 are cut to 25, 76 and 127.
     * spinToSlot uses the same rounded values, so the spin still stops on a slot.
     */
    public final void layoutForSeven() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_7);

            flOne.setRotation(25);
            flBubbleOnes.setRotation(25);
            flBubbleOne.setRotation(-25);

            flTwo.setRotation(76);
            flBubbleTwos.setRotation(76);
            flBubbleTwo.setRotation(-76);

            flThree.setRotation(127);
            flBubbleThrees.setRotation(127);
            flBubbleThree.setRotation(-127);

            flFour.setRotation(180);
            flBubbleFours.setRotation(180);
            flBubbleFour.setRotation(-180);

            flFive.setRotation(-127);
            flBubbleFives.setRotation(-127);
            flBubbleFive.setRotation(127);

            flSix.setRotation(-76);
            flBubbleSixs.setRotation(-76);
            flBubbleSix.setRotation(76);

            flSeven.setRotation(-25);
            flBubbleSevens.setRotation(-25);
            flBubbleSeven.setRotation(25);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(VISIBLE);
            flSeven.setVisibility(VISIBLE);
            flEight.setVisibility(GONE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exact angles 22.5, 67.5, 112.5 and 157.5 are rounded up to 23, 68, 113 and 158.
     */
    public final void layoutForEight() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_8);

            flOne.setRotation(23);
            flBubbleOnes.setRotation(23);
            flBubbleOne.setRotation(-23);

            flTwo.setRotation(68);
            flBubbleTwos.setRotation(68);
            flBubbleTwo.setRotation(-68);

            flThree.setRotation(113);
            flBubbleThrees.setRotation(113);
            flBubbleThree.setRotation(-113);

            flFour.setRotation(158);
            flBubbleFours.setRotation(158);
            flBubbleFour.setRotation(-158);

            flFive.setRotation(-158);
            flBubbleFives.setRotation(-158);
            flBubbleFive.setRotation(158);

            flSix.setRotation(-113);
            flBubbleSixs.setRotation(-113);
            flBubbleSix.setRotation(113);

            flSeven.setRotation(-68);
            flBubbleSevens.setRotation(-68);
            flBubbleSeven.setRotation(68);

            flEight.setRotation(-23);
            flBubbleEights.setRotation(-23);
            flBubbleEight.setRotation(23);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(VISIBLE);
            flSeven.setVisibility(VISIBLE);
            flEight.setVisibility(VISIBLE);
            flNine.setVisibility(GONE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nine slots, 40 degrees apart, starting at 20. The fifth slot sits at 180 degrees.
     */
    public final void layoutForNine() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_9);

            flOne.setRotation(20);
            flBubbleOnes.setRotation(20);
            flBubbleOne.setRotation(-20);

            flTwo.setRotation(60);
            flBubbleTwos.setRotation(60);
            flBubbleTwo.setRotation(-60);

            flThree.setRotation(100);
            flBubbleThrees.setRotation(100);
            flBubbleThree.setRotation(-100);

            flFour.setRotation(140);
            flBubbleFours.setRotation(140);
            flBubbleFour.setRotation(-140);

            flFive.setRotation(180);
            flBubbleFives.setRotation(180);
            flBubbleFive.setRotation(-180);

            flSix.setRotation(-140);
            flBubbleSixs.setRotation(-140);
            flBubbleSix.setRotation(140);

            flSeven.setRotation(-100);
            flBubbleSevens.setRotation(-100);
            flBubbleSeven.setRotation(100);

            flEight.setRotation(-60);
            flBubbleEights.setRotation(-60);
            flBubbleEight.setRotation(60);

            flNine.setRotation(-20);
            flBubbleNines.setRotation(-20);
            flBubbleNine.setRotation(20);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(VISIBLE);
            flSeven.setVisibility(VISIBLE);
            flEight.setVisibility(VISIBLE);
            flNine.setVisibility(VISIBLE);
            flTen.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ten slots, 36 degrees apart, starting at 18.
     */
    public final void layoutForTen() {
        try {
            rlPlate.setBackgroundResource(R.drawable.zhuanpan_10);

            flOne.setRotation(18);
            flBubbleOnes.setRotation(18);
            flBubbleOne.setRotation(-18);

            flTwo.setRotation(54);
            flBubbleTwos.setRotation(54);
            flBubbleTwo.setRotation(-54);

            flThree.setRotation(90);
            flBubbleThrees.setRotation(90);
            flBubbleThree.setRotation(-90);

            flFour.setRotation(126);
            flBubbleFours.setRotation(126);
            flBubbleFour.setRotation(-126);

            flFive.setRotation(162);
            flBubbleFives.setRotation(162);
            flBubbleFive.setRotation(-162);

            flSix.setRotation(-162);
            flBubbleSixs.setRotation(-162);
            flBubbleSix.setRotation(162);

            flSeven.setRotation(-126);
            flBubbleSevens.setRotation(-126);
            flBubbleSeven.setRotation(126);

            flEight.setRotation(-90);
            flBubbleEights.setRotation(-90);
            flBubbleEight.setRotation(90);

            flNine.setRotation(-54);
            flBubbleNines.setRotation(-54);
            flBubbleNine.setRotation(54);

            flTen.setRotation(-18);
            flBubbleTens.setRotation(-18);
            flBubbleTen.setRotation(18);

            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(VISIBLE);
            flThree.setVisibility(VISIBLE);
            flFour.setVisibility(VISIBLE);
            flFive.setVisibility(VISIBLE);
            flSix.setVisibility(VISIBLE);
            flSeven.setVisibility(VISIBLE);
            flEight.setVisibility(VISIBLE);
            flNine.setVisibility(VISIBLE);
            flTen.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shows the out user and spins the plate to that user's slot
     *
     * @param users
     * @param outUser
     */
    public final void showOutUser(List<PlateUserModel> users, PlateUserModel outUser) {
        // Fills the panel with the out user's name and photo, finds that user's last index in the
        // list, and spins there. The panel stays hidden until the spin ends.
        try {
            int index = -1;
            if (outUser != null && outUser.getUser_id() != null
                    && users != null && users.size() > 0) {
                String outId = outUser.getUser_id();
                String outName = outUser.getNickname();
                // A blank nickname leaves tvPeopleName empty. spinTo's end handler treats empty
                // text as nothing to show, so it then neither shows the panel nor sends win data
                // or relays out the wheel.
                if (!StringUtil.isBlank(outName)) {
                    tvPeopleName.setText(outName);
                } else {
                    tvPeopleName.setText("");
                }
                String icon_url = outUser.getIcon_url();
                GlideUtils.loadCircleUrl(getContext(), icon_url, ivPeoplePhoto);

                for (int i = 0; i < users.size(); i++) {
                    PlateUserModel model = users.get(i);
                    if (model != null) {
                        String user_id = model.getUser_id();
                        if (outId.equals(user_id)) {
                            index = i;
                        }
                    }
                }
            }

            // If the out user's id is not in the list, the index stays -1 and the wheel does not
            // spin.
            if (users != null && index > -1) {
                spinToSlot(users.size(), index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * spins the plate to the slot of the given index
     *
     * @param size
     * @param index
     */
    public final void spinToSlot(int size, int index) {
        // Each degree is 360 minus the slot's angle from the matching layoutFor method, which
        // turns that slot to angle 0. For example, size 5 and index 1: the slot is at 108, the
        // degree is 252, and 108 + 1080 + 252 = 1440, four full turns.
        int degree = 0;
        switch (size) {
            case 2:
                switch (index) {
                    case 1:
                        degree = 90;
                        break;
                    default:
                        //0
                        degree = 270;
                        break;
                }
                break;
            case 3:
                switch (index) {
                    case 1:
                        degree = 180;
                        break;
                    case 2:
                        degree = 60;
                        break;
                    default:
                        //0
                        degree = 300;
                        break;
                }
                break;
            case 4:
                switch (index) {
                    case 1:
                        degree = 225;
                        break;
                    case 2:
                        degree = 135;
                        break;
                    case 3:
                        degree = 45;
                        break;
                    default:
                        //0
                        degree = 315;
                        break;
                }
                break;
            case 5:
                switch (index) {
                    case 1:
                        degree = 252;
                        break;
                    case 2:
                        degree = 180;
                        break;
                    case 3:
                        degree = 108;
                        break;
                    case 4:
                        degree = 36;
                        break;
                    default:
                        //0
                        degree = 324;
                        break;
                }
                break;
            case 6:
                switch (index) {
                    case 1:
                        degree = 270;
                        break;
                    case 2:
                        degree = 210;
                        break;
                    case 3:
                        degree = 150;
                        break;
                    case 4:
                        degree = 90;
                        break;
                    case 5:
                        degree = 30;
                        break;
                    default:
                        //0
                        degree = 330;
                        break;
                }
                break;
            case 7:
                switch (index) {
                    case 1:
                        degree = 284;
                        break;
                    case 2:
                        degree = 233;
                        break;
                    case 3:
                        degree = 180;
                        break;
                    case 4:
                        degree = 127;
                        break;
                    case 5:
                        degree = 76;
                        break;
                    case 6:
                        degree = 25;
                        break;
                    default:
                        //0
                        degree = 335;
                        break;
                }
                break;
            case 8:
                switch (index) {
                    case 1:
                        degree = 292;
                        break;
                    case 2:
                        degree = 247;
                        break;
                    case 3:
                        degree = 202;
                        break;
                    case 4:
                        degree = 158;
                        break;
                    case 5:
                        degree = 113;
                        break;
                    case 6:
                        degree = 68;
                        break;
                    case 7:
                        degree = 23;

                        break;
                    default:
                        //0
                        degree = 337;
                        break;
                }
                break;
            case 9:
                switch (index) {
                    case 1:
                        degree = 300;
                        break;
                    case 2:
                        degree = 260;
                        break;
                    case 3:
                        degree = 220;
                        break;
                    case 4:
                        degree = 180;
                        break;
                    case 5:
                        degree = 140;
                        break;
                    case 6:
                        degree = 100;
                        break;
                    case 7:
                        degree = 60;
                        break;
                    case 8:
                        degree = 20;
                        break;
                    default:
                        //0
                        degree = 340;
                        break;
                }
                break;
            case 10:
                switch (index) {
                    case 1:
                        degree = 306;
                        break;
                    case 2:
                        degree = 270;
                        break;
                    case 3:
                        degree = 234;
                        break;
                    case 4:
                        degree = 198;
                        break;
                    case 5:
                        degree = 162;
                        break;
                    case 6:
                        degree = 126;
                        break;
                    case 7:
                        degree = 90;
                        break;
                    case 8:
                        degree = 54;
                        break;
                    case 9:
                        degree = 18;
                        break;
                    default:
                        //0
                        degree = 342;
                        break;
                }
                break;
            // Sizes outside 2 to 10 keep degree 0, so the wheel turns exactly three times and ends
            // where it started.
            default:
                break;
        }
        try {
            spinTo(degree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * spins the plate three full turns plus the given degree, then shows the out user
     *
     * @param degree
     */
    public final void spinTo(int degree) {
        // Plays three full turns plus the target angle, then hands off to the people panel. The
        // end handler decides between reporting a win and laying out the wheel again.
        try {
            rlPlate.clearAnimation();
            // Starting from 0 snaps the wheel back before spinning. For example, degree 90 turns
            // it from 0 to 1170 over 4 seconds, slowing toward the end.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlPlate, "rotation", 0, 1080 + degree);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(4000);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // With win data present, the panel shows for 2 seconds, then hides. Only
                        // after hiding does it pass the win data to whatever callback is set at
                        // that moment.
                        if (model != null && model.getWin_data() != null) {
                            String value = tvPeopleName.getText() + "";
                            if (!StringUtil.isBlank(value)) {
                                flPeople.setVisibility(VISIBLE);
                                // A Handler built with no looper argument posts to the current
                                // thread's looper, here the one running the animator callback.
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            flPeople.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        flPeople.setVisibility(GONE);
                                                        if (getCallBack() != null) {
                                                            getCallBack().onPlateUserSelected(model.getWin_data());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 2000);
                            }
                        } else {
                            // Without win data, state 2 resets rotation and lays out the wheel
                            // from the current model at once, while the panel stays up for 2
                            // seconds.
                            String value = tvPeopleName.getText() + "";
                            if (!StringUtil.isBlank(value)) {
                                flPeople.setVisibility(VISIBLE);
                                refreshByState(2);
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            flPeople.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        flPeople.setVisibility(GONE);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 2000);
                            }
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
            animator.start();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * reset icons of the circle
     *
     * @param rank_info
     */
    public final void loadRankIcons(List<PlateUserModel> rank_info) {
        // Fills slot icons and finds the current user.
        PlateUserModel mineUser = null;
        try {
            if (rank_info != null && rank_info.size() > 0) {
                switch (rank_info.size()) {
                    // The cases fall through from the list size down to 1, so size n loads icons
                    // n-1 down to 0; size 3, for example, loads ivThree, ivTwo and ivOne. Sizes
                    // past 10 reach only the default and load ivOne.
                    case 10:
                        PlateUserModel model = rank_info.get(9);
                        if (model != null) {
                            String icon_url = model.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url, ivTen);
                            if (mineWoId.equals(model.getUser_id())) {
                                mineUser = model;
                            }
                        }
                    case 9:
                        PlateUserModel plateUserModel2 = rank_info.get(8);
                        if (plateUserModel2 != null) {
                            String icon_url2 = plateUserModel2.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url2, ivNine);
                            if (mineWoId.equals(plateUserModel2.getUser_id())) {
                                mineUser = plateUserModel2;
                            }
                        }
                    case 8:
                        PlateUserModel plateUserModel3 = rank_info.get(7);
                        if (plateUserModel3 != null) {
                            String icon_url3 = plateUserModel3.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url3, ivEight);
                            if (mineWoId.equals(plateUserModel3.getUser_id())) {
                                mineUser = plateUserModel3;
                            }
                        }
                    case 7:
                        PlateUserModel plateUserModel4 = rank_info.get(6);
                        if (plateUserModel4 != null) {
                            String icon_url4 = plateUserModel4.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url4, ivSeven);
                            if (mineWoId.equals(plateUserModel4.getUser_id())) {
                                mineUser = plateUserModel4;
                            }
                        }
                    case 6:
                        PlateUserModel plateUserModel5 = rank_info.get(5);
                        if (plateUserModel5 != null) {
                            String icon_url5 = plateUserModel5.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url5, ivSix);
                            if (mineWoId.equals(plateUserModel5.getUser_id())) {
                                mineUser = plateUserModel5;
                            }
                        }
                    case 5:
                        PlateUserModel plateUserModel6 = rank_info.get(4);
                        if (plateUserModel6 != null) {
                            String icon_url6 = plateUserModel6.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url6, ivFive);
                            if (mineWoId.equals(plateUserModel6.getUser_id())) {
                                mineUser = plateUserModel6;
                            }
                        }
                    case 4:
                        PlateUserModel plateUserModel7 = rank_info.get(3);
                        if (plateUserModel7 != null) {
                            String icon_url7 = plateUserModel7.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url7, ivFour);
                            if (mineWoId.equals(plateUserModel7.getUser_id())) {
                                mineUser = plateUserModel7;
                            }
                        }
                    case 3:
                        PlateUserModel plateUserModel8 = rank_info.get(2);
                        if (plateUserModel8 != null) {
                            String icon_url8 = plateUserModel8.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url8, ivThree);
                            if (mineWoId.equals(plateUserModel8.getUser_id())) {
                                mineUser = plateUserModel8;
                            }
                        }
                    case 2:
                        PlateUserModel plateUserModel9 = rank_info.get(1);
                        if (plateUserModel9 != null) {
                            String icon_url9 = plateUserModel9.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url9, ivTwo);
                            if (mineWoId.equals(plateUserModel9.getUser_id())) {
                                mineUser = plateUserModel9;
                            }
                        }
                    case 1:
                    default:
                        PlateUserModel plateUserModel10 = rank_info.get(0);
                        if (plateUserModel10 != null) {
                            String icon_url10 = plateUserModel10.getIcon_url();
                            GlideUtils.loadCircleUrl(getContext(), icon_url10, ivOne);
                            if (mineWoId.equals(plateUserModel10.getUser_id())) {
                                mineUser = plateUserModel10;
                            }
                        }
                }
            }
            // Lower indexes are visited last, so mineUser ends as the lowest-index match. A null
            // result hides the user row.
            showCurrentUser(mineUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike highlightUser, this stops at the first match.
     */
    public final void findSelf(List<PlateUserModel> rank) {
        try {
            PlateUserModel mineUser = null;
            if (rank != null && rank.size() > 0) {
                for (PlateUserModel model : rank) {
                    if (mineWoId.equals(model.getUser_id())) {
                        mineUser = model;
                        break;
                    }
                }
            }
            showCurrentUser(mineUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the user row but does not make it visible; only startCountdown does that. A null user
     * clears userSelected and hides all four parts of the row.
     */
    public final void showCurrentUser(PlateUserModel mineUser) {
        try {
            if (mineUser != null) {
                userSelected = 1;
                String rank = mineUser.getRank();
                // The rank string is shown as a percentage before the nickname; a rank of "35"
                // gives text starting "35% ".
                tvName.setText(rank + "% " + mineUser.getNickname());
                GlideUtils.loadCircleUrl(getContext(), mineUser.getIcon_url(), ivPhoto);
                setProgress(rank);
            } else {
                userSelected = 0;
                ivPhoto.setVisibility(GONE);
                rlProgress.setVisibility(GONE);
                tvName.setVisibility(GONE);
                llGoldNum.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every field, stops the timer, handler and animations, and hides the whole view.
     * Because the callback is nulled, clicks stay inert until setCallBack is called again.
     */
    public final void resetState() {
        try {
            model = null;
            rankInfo = null;
            callBack = null;
            mineWoId = "";
            lastAddCoinNum = "";
            userSelected = 0;
            isSmall = 0;

            countdown = 0;
            counting = 0;
            resetRotation();
            flPeople.setVisibility(GONE);
            flOne.setVisibility(GONE);
            flTwo.setVisibility(GONE);
            setVisibility(GONE);

            try {
                // Ticks already posted to tvCenter may still run, but counting is now 0, so each
                // one just clears the text.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                if (tickTask != null) {
                    tickTask = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (handler != null) {
                    // Passing null removes every pending runnable, which drops the 2-second panel
                    // hide and win-data hand-off if a spin just ended.
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopFrameAnimation();

            try {
                rlPlate.clearAnimation();
                tvBubbleOne.clearAnimation();
                tvBubbleOneA.clearAnimation();
                tvBubbleOneB.clearAnimation();
                tvBubbleOneC.clearAnimation();
                tvBubbleTwo.clearAnimation();
                tvBubbleTwoA.clearAnimation();
                tvBubbleTwoB.clearAnimation();
                tvBubbleTwoC.clearAnimation();
                tvBubbleThree.clearAnimation();
                tvBubbleThreeA.clearAnimation();
                tvBubbleThreeB.clearAnimation();
                tvBubbleThreeC.clearAnimation();
                tvBubbleFour.clearAnimation();
                tvBubbleFourA.clearAnimation();
                tvBubbleFourB.clearAnimation();
                tvBubbleFourC.clearAnimation();
                tvBubbleFive.clearAnimation();
                tvBubbleFiveA.clearAnimation();
                tvBubbleFiveB.clearAnimation();
                tvBubbleFiveC.clearAnimation();
                tvBubbleSix.clearAnimation();
                tvBubbleSixA.clearAnimation();
                tvBubbleSixB.clearAnimation();
                tvBubbleSixC.clearAnimation();
                tvBubbleSeven.clearAnimation();
                tvBubbleSevenA.clearAnimation();
                tvBubbleSevenB.clearAnimation();
                tvBubbleSevenC.clearAnimation();
                tvBubbleEight.clearAnimation();
                tvBubbleEightA.clearAnimation();
                tvBubbleEightB.clearAnimation();
                tvBubbleEightC.clearAnimation();
                tvBubbleNine.clearAnimation();
                tvBubbleNineA.clearAnimation();
                tvBubbleNineB.clearAnimation();
                tvBubbleNineC.clearAnimation();
                tvBubbleTen.clearAnimation();
                tvBubbleTenA.clearAnimation();
                tvBubbleTenB.clearAnimation();
                tvBubbleTenC.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast requires ivFrame's background to be an AnimationDrawable. The isRunning check keeps
     * repeated full refreshes from restarting the frames from the first one.
     */
    public final void startFrameAnimation() {
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivFrame.getBackground();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopFrameAnimation() {
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivFrame.getBackground();
            animationDrawable.stop();
            ivFrame.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the wheel and every bubble frame, but not the slot frames fl<N>, which each layoutFor
     * method sets again. Except in resetState, it is followed by layoutByRankSize, which reapplies
     * the bubble angles.
     */
    public final void resetRotation() {
        rlPlate.setRotation(0);
        flBubbleOnes.setRotation(0);
        flBubbleOne.setRotation(0);
        flBubbleTwos.setRotation(0);
        flBubbleTwo.setRotation(0);
        flBubbleThrees.setRotation(0);
        flBubbleThree.setRotation(0);
        flBubbleFours.setRotation(0);
        flBubbleFour.setRotation(0);
        flBubbleFives.setRotation(0);
        flBubbleFive.setRotation(0);
        flBubbleSixs.setRotation(0);
        flBubbleSix.setRotation(0);
        flBubbleSevens.setRotation(0);
        flBubbleSeven.setRotation(0);
        flBubbleEights.setRotation(0);
        flBubbleEight.setRotation(0);
        flBubbleNines.setRotation(0);
        flBubbleNine.setRotation(0);
        flBubbleTens.setRotation(0);
        flBubbleTen.setRotation(0);
    }

    /**
     * Fixes the track at 140 dp, the width that setProgress treats as 100%. The cast requires the
     * view's parent to be a RelativeLayout.
     */
    public final void initProgressBar() {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vProgressOne.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(140);
            vProgressOne.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value as a percentage of the 140 dp track. For example "35" gives 35·140/100 = 49
     * dp. Blank or non-positive values give width 0. A non-numeric value throws from parseFloat,
     * and that exception is only printed, so the width stays as before.
     */
    private void setProgress(String value) {
        try {
            if (!StringUtil.isBlank(value)) {
                float progress = Float.parseFloat(value);
                if (progress > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vProgressTwo.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px((int) (progress * 140 / 100));
                    vProgressTwo.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vProgressTwo.getLayoutParams();
                    layoutParams.width = 0;
                    vProgressTwo.setLayoutParams(layoutParams);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vProgressTwo.getLayoutParams();
                layoutParams.width = 0;
                vProgressTwo.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reveals the user row if the current user is on the wheel. A positive time replaces any
     * running timer; zero or less stops the countdown and clears tvCenter.
     */
    public final void startCountdown(int pk_invite_time) {
        try {
            if (userSelected == 1) {
                if (llGoldNum.getVisibility() == GONE) {
                    llGoldNum.setVisibility(VISIBLE);
                }
                if (ivPhoto.getVisibility() == GONE) {
                    ivPhoto.setVisibility(VISIBLE);
                }
                if (rlProgress.getVisibility() == GONE) {
                    rlProgress.setVisibility(VISIBLE);
                }
                if (tvName.getVisibility() == GONE) {
                    tvName.setVisibility(VISIBLE);
                }
            }
            if (pk_invite_time > 0) {
                try {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so the new countdown starts even if cancelling the old timer
                    // threw.
                    countdown = pk_invite_time;
                    counting = 1;
                    tickTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The Timer thread only posts; reading and changing countdown and
                                // counting happens on the UI thread, the same thread as
                                // refreshByState.
                                tvCenter.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (tvCenter != null) {
                                                // Shows first and then decrements. With 3, ticks at
                                                // 0, 1 and 2 seconds show 3, 2 and 1, and the tick
                                                // at 3 seconds finds 0, clears the text and cancels
                                                // the timer.
                                                if (counting == 1 && countdown > 0) {
                                                    tvCenter.setText(countdown + "");
                                                    countdown--;
                                                } else {
                                                    countdown = 0;
                                                    counting = 0;
                                                    tvCenter.setText("");
                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer.purge();
                                                        timer = null;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            try {
                                                countdown = 0;
                                                counting = 0;
                                                if (timer != null) {
                                                    timer.cancel();
                                                    timer.purge();
                                                    timer = null;
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    countdown = 0;
                                    counting = 0;
                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                        timer = null;
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    };
                    timer = new Timer();
                    // A first delay of 0 shows the starting number at once; later ticks follow
                    // every 1000 ms.
                    timer.scheduleAtFixedRate(tickTask, 0, 1000);
                }
            } else {
                counting = 0;
                tvCenter.setText("");
                try {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                countdown = 0;
                counting = 0;
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void setCallBack(PlateCallBack callBack) {
        this.callBack = callBack;
    }

    public PlateCallBack getCallBack() {
        return callBack;
    }

    /**
     * Null is stored as "", so every mineWoId.equals call has a receiver.
     */
    public void setMineWoId(String mineWoId) {
        if (mineWoId != null) {
            this.mineWoId = mineWoId;
        } else {
            this.mineWoId = "";
        }
    }

    /**
     * Only stores the model. Nothing is redrawn until refreshByState runs.
     */
    public void setModel(PlateModel model) {
        this.model = model;
    }

    /**
     * Never returns null. When no model is set, callers get a fresh PlateModel that is not
     * attached to this view, so changes to it are not shown.
     */
    public PlateModel getModel() {
        if (model != null) {
            return model;
        }
        return new PlateModel();
    }

    public List<PlateUserModel> getRank_info() {
        return rankInfo;
    }

    /**
     * Feeds the rankInfo field that highlightUser reads in status 4.
     */
    public void setRank_info(List<PlateUserModel> rankInfo) {
        this.rankInfo = rankInfo;
    }

    public String getMineWoId() {
        return mineWoId;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }

    public int getIsSmall() {
        return isSmall;
    }
}
