/*
 * A dice-game panel inflated from one layout: it shows the win history, a game countdown, an
 * invite countdown, the "small" and "big" bettor grids, and a three-dice SVGA animation, and it
 * reports clicks and the rolled total through a DiceCallBack. The owner sets a DiceModel and
 * callback, then drives the view with handleEvent codes, where 1 starts an invite, 2 starts the
 * main countdown, 3 refreshes the bet lists, 4 rolls, and 0 resets. Both countdowns share one
 * Timer field, so starting either one cancels the other. The phase field goes from 0 to 1 when a
 * roll plays, and it stops incoming model updates and list rebinding until resetInvite or
 * refreshFromModel sets it back to 0.
 */
package com.lorrotro.sweetchat.room.dice.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.model.DiceHistoryModel;
import com.lorrotro.sweetchat.model.DiceInfoModel;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceResultModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.room.dice.adapter.DicePeopleAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jsoup.helper.StringUtil;

public class DiceLayout extends FrameLayout {

    /**
     * Seconds left on the main countdown. The timer tick shows the value and then lowers it by
     * one, so a start of N shows N down to 1.
     */
    public int countdown;

    /**
     * Seconds left on the invite countdown, counted down the same way as countdown but shown in
     * inviteTimeView without an "s" suffix.
     */
    public int inviteCountdown;

    public TextView historyView;

    public TextView timeView;

    public SVGAImageView diceAnimView;

    public TextView inviteTimeView;

    public RecyclerView smallList;

    public RecyclerView bigList;

    public ImageView smallIcon;

    public FrameLayout allLayout;

    public FrameLayout inviteTimeLayout;
    public View smallView;

    public View bigView;

    public ImageView diceIcon;

    /**
     * Set to 1 when the model's current user id (getWoId) appears in getUser_canyu(). The small
     * and big click handlers only fire bet or cancel callbacks while this is 1.
     */
    public int userJoined = 0;

    public DicePeopleAdapter smallAdapter;

    public DicePeopleAdapter bigAdapter;

    public SVGAParser svgaParser;

    /**
     * Current game data. Every method null-checks it, because reset clears it and onDataUpdated
     * only replaces it while phase is 0.
     */
    public DiceModel model;

    public DiceCallBack callBack;

    public int isSmall = 0;

    /**
     * Single timer shared by both countdowns. Any start, finish or reset cancels, purges and nulls
     * it, so at most one countdown ticks at a time.
     */
    public Timer timer;

    /**
     * Task most recently scheduled on timer. The invite task compares itself against this field so
     * that it does not cancel a timer that a newer countdown now owns.
     */
    public TimerTask timerTask;

    /**
     * 0 while bets are open and 1 once a roll animation has started. While it is 1, onDataUpdated
     * keeps the old model and bindBetLists leaves the grids untouched.
     */
    public int phase = 0;

    /**
     * Lazily built table of eleven dice face drawables, indexed by die value minus one.
     */
    public int[] diceImages;

    /**
     * Every constructor inflates the layout and wires listeners at once, so the child view fields
     * are set before any other method runs.
     */
    public DiceLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Both bettor grids use five columns. setHasFixedSize tells RecyclerView that content changes
     * do not resize the list itself.
     */
    public final void initRecyclerViews() {
        try {
            smallList.setLayoutManager(new GridLayoutManager(getContext(), 5));
            smallList.setHasFixedSize(true);

            bigList.setLayoutManager(new GridLayoutManager(getContext(), 5));
            bigList.setHasFixedSize(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        try {
            // Inflating with this as root attaches the layout's children directly to this
            // FrameLayout, and findViewById then searches them. bindClickListeners and
            // initRecyclerViews must run after these lookups because they dereference the fields.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dice, this);

            historyView = view.findViewById(R.id.tv_history);
            timeView = view.findViewById(R.id.tv_time);
            diceAnimView = view.findViewById(R.id.sv_dice);
            TextView infoView = view.findViewById(R.id.tv_info);
            inviteTimeView = view.findViewById(R.id.tv_invite_time);

            smallList = view.findViewById(R.id.rv_list_small);
            bigList = view.findViewById(R.id.rv_list_big);

            smallIcon = view.findViewById(R.id.iv_small);

            allLayout = view.findViewById(R.id.fl_all);

            FrameLayout smallLayout = view.findViewById(R.id.fl_small);
            FrameLayout bigLayout = view.findViewById(R.id.fl_big);
            inviteTimeLayout = view.findViewById(R.id.fl_invite_time);

            smallView = view.findViewById(R.id.v_small);
            bigView = view.findViewById(R.id.v_big);

            diceIcon = view.findViewById(R.id.iv_dice);

            bindClickListeners();
            initRecyclerViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for event 1. It clears the joined flag and phase, then shows the history and starts
     * the invite countdown. Because the timer is shared, this also stops any running main
     * countdown.
     */
    public final void refreshFromModel() {
        try {
            userJoined = 0;
            phase = 0;
            if (model != null) {
                showHistory(model.getHistory_win());
                startInviteCountdown(model.getPk_invite_time());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the participant list for an entry whose user id equals the model's current user id,
     * and sets userJoined to 1 on the first match. The flag drops to 0 only when the model, id or
     * list is missing or empty. If the list is non-empty and nothing matches, the earlier value
     * stays.
     */
    public final void updateUserJoined() {
        try {
            if (model != null && model.getWoId() != null && model.getUser_canyu() != null && model.getUser_canyu().size() > 0) {
                for (PlateUserModel item : model.getUser_canyu()) {
                    if (model.getWoId().equals(item.getUser_id())) {
                        userJoined = 1;
                        break;
                    }
                }
            } else {
                userJoined = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for event 4. It marks the roll phase, loads the SVGA file "dice_shaizi.svga", swaps
     * the three dice images into it, and plays it once. The roll result reaches the callback only
     * when the animation finishes.
     */
    public final void playDiceAnimation() {
        try {
            // Set before any check, so bet lists and model updates freeze even when no dice result
            // is present.
            phase = 1;
            if (model != null && model.getDices() != null) {
                if (svgaParser == null) {
                    svgaParser = new SVGAParser(getContext());
                }

                if (diceImages == null) {
                    // Only the first six entries can be picked by a single die value from 1 to 6.
                    // The range check below accepts any index from 0 to 10.
                    diceImages = new int[]{R.drawable.dice_one_one, R.drawable.dice_one_two, R.drawable.dice_one_three, R.drawable.dice_one_four, R.drawable.dice_one_five, R.drawable.dice_one_six, R.drawable.dice_two_two, R.drawable.dice_two_three, R.drawable.dice_two_four, R.drawable.dice_two_five, R.drawable.dice_two_six};
                }

                DiceResultModel resultModel = model.getDices();
                if (resultModel != null) {
                    // Die values are 1-based. For example, a roll of 2, 5 and 6 gives indices 1, 4
                    // and 5 into diceImages.
                    int dice1Index = resultModel.getDice1() - 1;
                    int dice2Index = resultModel.getDice2() - 1;
                    int dice3Index = resultModel.getDice3() - 1;

                    // All three indices must fall within 0 to diceImages.length - 1. A value of 0
                    // gives index -1 and skips the animation, and then onDiceResult is never sent
                    // for this roll.
                    if (diceImages.length > dice1Index && dice1Index > -1 && diceImages.length > dice2Index && dice2Index > -1 && diceImages.length > dice3Index && dice3Index > -1) {
                        svgaParser.parse("dice_shaizi.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                try {
                                    // The dynamic entity replaces the bitmaps keyed "left_icon",
                                    // "middle_icon" and "right_icon" inside the SVGA file with the
                                    // rolled faces. If decoding fails, the animation still plays
                                    // with whatever images it already holds.
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    try {
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getContext().getResources(), diceImages[dice1Index], null), "left_icon");
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getContext().getResources(), diceImages[dice2Index], null), "middle_icon");
                                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(getContext().getResources(), diceImages[dice3Index], null), "right_icon");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The callback is set before the drawable and before
                                    // startAnimation, so the single onFinished for this run is not
                                    // missed.
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    diceAnimView.setCallback(new SVGACallback() {
                                        @Override
                                        public void onFinished() {
                                            try {
                                                if (callBack != null && model != null) {
                                                    DiceResultModel resultModel = model.getDices();
                                                    if (resultModel != null) {
                                                        // The total is recomputed from the current model
                                                        // when the animation ends, not from the values
                                                        // captured at start. Dice of 2, 5 and 6 report 13,
                                                        // together with the pk_fa_wowoid, winner, loser and
                                                        // win type fields.
                                                        int total = resultModel.getDice1() + resultModel.getDice2() + resultModel.getDice3();
                                                        callBack.onDiceResult(model.getPk_fa_wowoid(), model.getWin_user(), model.getLost_user(), total, model.getDice_win_type());
                                                    }
                                                }
                                                diceIcon.setVisibility(VISIBLE);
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
                                    diceAnimView.setImageDrawable(drawable);
                                    // One loop means onFinished fires after a single pass. The
                                    // static dice icon is hidden during play and shown again on
                                    // finish or on any failure.
                                    diceAnimView.setLoops(1);
                                    diceIcon.setVisibility(GONE);
                                    diceAnimView.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    try {
                                        diceIcon.setVisibility(VISIBLE);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                try {
                                    // The file failed to parse, so the static dice icon is
                                    // restored and no result callback is sent.
                                    diceIcon.setVisibility(VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for event 2. It ends the invite display, reopens the phase for updates, and starts
     * the main countdown from the model's pk_invite_time value. Starting that countdown cancels
     * the invite timer through the shared timer field.
     */
    public final void resetInvite() {
        try {
            inviteCountdown = 0;

            phase = 0;

            if (inviteTimeLayout.getVisibility() == VISIBLE) {
                inviteTimeLayout.setVisibility(GONE);
            }

            if (model != null) {
                startCountdown(model.getPk_invite_time());
                showHistory(model.getHistory_win());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null callback makes every click a no-op. The small and big areas send onDiceEnd when the
     * current user id equals getPk_fa_wowoid(). Otherwise they act only for joined users.
     */
    public final void bindClickListeners() {
        try {
            // Giving the container a click listener makes it clickable, so taps on empty panel
            // space are used here and do not reach views behind it.
            allLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            smallIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onDiceRoll();
                    }
                }
            });

            smallView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pk_fa_wowoid check comes first, so a user who is both that id and joined
                    // always triggers onDiceEnd, never a bet.
                    if (callBack != null && model != null && model.getWoId() != null && model.getWoId().equals(model.getPk_fa_wowoid())) {
                        callBack.onDiceEnd();
                    } else if (userJoined == 1 && model != null && callBack != null) {
                        // The small area sends onDiceBet and the big area sends onDiceCancel, both
                        // with the model's linkid.
                        callBack.onDiceBet(model.getLinkid());
                    }
                }
            });

            bigView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null && model != null && model.getWoId() != null && model.getWoId().equals(model.getPk_fa_wowoid())) {
                        callBack.onDiceEnd();
                    } else if (userJoined == 1 && model != null && callBack != null) {
                        callBack.onDiceCancel(model.getLinkid());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for event 0. It drops the model, callback, adapters, parser and image table, zeroes
     * all counters, hides the panel and grids, and stops the shared timer. The next use must set
     * the model and callback again, and bindBetLists will then create new adapters.
     */
    public final void reset() {
        try {
            smallAdapter = null;
            bigAdapter = null;
            svgaParser = null;
            model = null;
            callBack = null;
            diceImages = null;

            isSmall = 0;
            userJoined = 0;
            countdown = 0;
            inviteCountdown = 0;
            phase = 0;

            smallList.setVisibility(GONE);
            bigList.setVisibility(GONE);
            setVisibility(GONE);

            try {
                // Cancelling the timer stops the pending ticks. A tick already posted to the main
                // thread can still run once, and then finds timer already null.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }

                if (timerTask != null) {
                    timerTask = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                diceAnimView.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the main countdown when count is positive, and clears the text, the joined flag and
     * the timer when it is not. Any running invite countdown is cancelled first through the shared
     * timer.
     */
    public final void startCountdown(int count) {
        try {
            if (count > 0) {
                try {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This code sits in finally so that the new countdown is scheduled even if
                    // stopping the old timer threw.
                    countdown = count;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // TimerTask runs on the Timer's background thread, so each tick is
                                // posted to timeView to read and change fields and views on the
                                // main thread.
                                timeView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (timeView != null) {
                                                if (countdown > 0) {
                                                    timeView.setText(countdown + "s");

                                                    // With count 3, ticks at 0, 1 and 2 seconds show
                                                    // "3s", "2s" and "1s". The tick at 3 seconds reaches
                                                    // the else branch.
                                                    countdown--;
                                                } else {
                                                    // At zero the countdown also clears userJoined, so
                                                    // bet and cancel clicks stop working until
                                                    // updateUserJoined runs again.
                                                    countdown = 0;
                                                    userJoined = 0;

                                                    timeView.setText("");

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
                                                userJoined = 0;

                                                timeView.setText("");

                                                if (timer != null) {
                                                    timer.cancel();
                                                    timer.purge();
                                                    timer = null;
                                                }
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    countdown = 0;
                                    userJoined = 0;

                                    timeView.setText("");

                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                        timer = null;
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        }
                    };

                    timer = new Timer();
                    // A zero delay shows the first value at once, and ticks then repeat every 1000
                    // ms on a fixed-rate schedule.
                    timer.scheduleAtFixedRate(timerTask, 0, 1000);
                    // The joined flag is recomputed after scheduling, from whatever model is
                    // current at this moment.
                    updateUserJoined();
                }
            } else {
                // A count of zero or less acts as an immediate stop, leaving countdown at 0 and
                // the time label empty.
                countdown = 0;
                userJoined = 0;

                timeView.setText("");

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
                userJoined = 0;

                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same tick pattern as startCountdown, but it shows bare numbers in inviteTimeView and shows
     * or hides inviteTimeLayout. It does not touch userJoined.
     */
    public final void startInviteCountdown(int count) {
        try {
            if (count > 0) {
                try {
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    inviteCountdown = count;
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                final TimerTask self = this;
                                timeView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (timeView != null) {
                                                if (inviteCountdown > 0) {
                                                    inviteTimeView.setText(inviteCountdown + "");

                                                    if (inviteTimeLayout.getVisibility() == GONE) {
                                                        inviteTimeLayout.setVisibility(VISIBLE);
                                                    }

                                                    inviteCountdown--;
                                                } else {
                                                    inviteCountdown = 0;

                                                    inviteTimeView.setText("");
                                                    inviteTimeLayout.setVisibility(GONE);

                                                    // The task cancels the timer only if it is still the
                                                    // current timerTask. If a newer countdown replaced
                                                    // it, the shared timer belongs to that countdown and
                                                    // keeps running.
                                                    if (timer != null && timerTask == self) {
                                                        timer.cancel();
                                                        timer.purge();
                                                        timer = null;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                            try {
                                                inviteCountdown = 0;

                                                inviteTimeView.setText("");
                                                inviteTimeLayout.setVisibility(GONE);

                                                if (timer != null) {
                                                    timer.cancel();
                                                    timer.purge();
                                                    timer = null;
                                                }
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    inviteCountdown = 0;

                                    inviteTimeView.setText("");
                                    inviteTimeLayout.setVisibility(GONE);

                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                        timer = null;
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        }
                    };

                    timer = new Timer();
                    // No updateUserJoined here, unlike the main countdown. refreshFromModel clears
                    // the flag to 0 before calling this.
                    timer.scheduleAtFixedRate(timerTask, 0, 1000);
                }
            } else {
                inviteCountdown = 0;

                inviteTimeView.setText("");

                inviteTimeLayout.setVisibility(GONE);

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
                inviteCountdown = 0;

                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Rebinds the small and big bettor grids from the model's bet info only when the argument is
     * 0. Callers pass the phase field or a literal 0, so after a roll the grids stay as they were
     * unless event 2 or 4 rebinds them.
     */
    public final void bindBetLists(int phase) {
        try {
            if (phase == 0) {
                if (model != null && model.getBet_info() != null) {
                    DiceInfoModel betInfo = model.getBet_info();

                    // Adapters are created and bound on first use, and reset nulls them so that
                    // later use builds fresh ones.
                    if (smallAdapter == null) {
                        smallAdapter = new DicePeopleAdapter(getContext());
                        smallAdapter.bindToRecyclerView(smallList);
                    }

                    List<DiceUserModel> smallUsers = betInfo.getBet_small();

                    // An empty or null list hides its grid instead of showing an empty one. Each
                    // side is checked on its own.
                    if (smallUsers != null && smallUsers.size() > 0) {
                        smallAdapter.setNewData(smallUsers);
                        smallList.setVisibility(VISIBLE);
                    } else {
                        smallList.setVisibility(GONE);
                    }

                    if (bigAdapter == null) {
                        bigAdapter = new DicePeopleAdapter(getContext());
                        bigAdapter.bindToRecyclerView(bigList);
                    }

                    List<DiceUserModel> bigUsers = betInfo.getBet_big();

                    if (bigUsers != null && bigUsers.size() > 0) {
                        bigAdapter.setNewData(bigUsers);
                        bigList.setVisibility(VISIBLE);
                    } else {
                        bigList.setVisibility(GONE);
                    }
                } else {
                    smallList.setVisibility(GONE);
                    bigList.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a space-separated run of the localized "big" and "small" strings, one for each
     * history entry, in list order, skipping any other win_type. The result is passed into the
     * dice_history format string.
     */
    public final void showHistory(List<DiceHistoryModel> historyModels) {
        try {
            if (historyModels != null && historyModels.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (DiceHistoryModel history : historyModels) {
                    // Matching is exact and case-sensitive. For types "big", "small" and "draw",
                    // details becomes " <big> <small>".
                    if ("big".equals(history.getWin_type())) {
                        builder.append(" ").append(getContext().getString(R.string.dice_big));
                    } else if ("small".equals(history.getWin_type())) {
                        builder.append(" ").append(getContext().getString(R.string.dice_small));
                    }
                }

                String details = builder + "";
                // If every entry was skipped, the builder is empty and the label is hidden.
                if (!StringUtil.isBlank(details)) {
                    historyView.setText(getContext().getString(R.string.dice_history, details));
                    historyView.setVisibility(VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space in the layout, unlike GONE.
                    historyView.setVisibility(INVISIBLE);
                }
            } else {
                historyView.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches the owner's event codes. Unknown codes are ignored.
     */
    public void handleEvent(int event) {
        try {
            switch (event) {
                case 1:
                    refreshFromModel();
                    break;
                case 2:
                    resetInvite();
                    bindBetLists(0);
                    break;
                case 3:
                    bindBetLists(phase);
                    break;
                case 4:
                    playDiceAnimation();
                    bindBetLists(0);
                    break;
                case 0:
                    reset();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * External model pushes are accepted only while phase is 0, so the result shown by a running
     * or finished roll is not replaced. The bet lists are then rebound from whichever model is
     * current, which has effect only when phase is 0.
     */
    public void onDataUpdated(int woId, DiceModel data) {
        try {
            if (phase == 0) {
                setModel(data);
            }

            bindBetLists(phase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DiceCallBack getCallBack() {
        return callBack;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public DiceModel getModel() {
        return model;
    }

    public void setCallBack(DiceCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }

    public void setModel(DiceModel model) {
        this.model = model;
    }
}
