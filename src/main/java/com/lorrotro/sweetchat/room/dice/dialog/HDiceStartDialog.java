/*
 * Shows a bottom-anchored panel where the user picks a gold amount and a number of players from
 * two drop-down lists, then starts the dice game through a PlateStartCallBack. setModel and
 * setCallBack must be called before the dialog is first shown, because onCreate reads the model
 * once to fill both lists. Each list's adapter reports a pick through its own inner callback,
 * which stores the value, shows it in the matching label and folds the list away. The start button
 * passes both stored values to the outer callback. The close button, a GameDiceEndEvent or a
 * GameInviteEvent closes the dialog.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartGoldAdapter;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartPeopleAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 骰子游戏
 */
public class HDiceStartDialog extends Dialog {
    @Bind(R.id.iv_bg)
    public ImageView ivBg;
    @Bind(R.id.iv_title)
    public ImageView ivTitle;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    @Bind(R.id.iv_rank)
    public ImageView ivRank;
    @Bind(R.id.v_gold)
    public View vGold;
    @Bind(R.id.tv_gold_num)
    public TextView tvGoldNum;
    @Bind(R.id.fl_gold)
    public FrameLayout flGold;
    @Bind(R.id.v_people)
    public View vPeople;
    @Bind(R.id.tv_people_num)
    public TextView tvPeopleNum;
    @Bind(R.id.fl_people)
    public FrameLayout flPeople;
    @Bind(R.id.tv_start)
    public TextView tvStart;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.rv_gold)
    public RecyclerView rvGold;
    @Bind(R.id.rv_people)
    public RecyclerView rvPeople;

    public BaseActivity activity;

    /**
     * Both start empty and are filled only by the adapter callbacks in onCreate. The start button
     * refuses to proceed while either one is blank.
     */
    public String selectedGold = "";
    public String selectedPeople = "";
    /**
     * Supplies the coin and people option lists; when it is null, neither adapter is given data.
     */
    public PlateStartModel model;
    public PlateStartCallBack callBack;

    public HDiceStartDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setModel(PlateStartModel model) {
        this.model = model;
    }

    public void setCallBack(PlateStartCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Closes the window, then clears the bound view fields and unregisters from events. Exceptions
     * are printed rather than thrown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. The dialog is closed only if it is still showing, so a late event
     * does not unbind it a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameDiceEndEvent(GameDiceEndEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A game invitation also closes the start panel, using the same isShowing check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must precede setContentView, which is called last.
            // FLAG_NOT_TOUCH_MODAL lets outside touches pass to the windows behind.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_dice_start, null);
        ButterKnife.bind(this, content);
        EventUtil.register(this);
        try {
            // Both lists use a vertical LinearLayoutManager. setHasFixedSize tells each
            // RecyclerView that adapter changes do not alter its own size.
            rvGold.setLayoutManager(new LinearLayoutManager(activity));
            rvGold.setHasFixedSize(true);
            PlateStartGoldAdapter goldAdapter = new PlateStartGoldAdapter(activity);
            goldAdapter.setMode(2);
            goldAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String selected, String msg) {
                    try {
                        selectedGold = selected;
                        tvGoldNum.setText(selected);
                        vGold.setVisibility(View.GONE);
                        rvGold.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Help and rank are left empty on the inner adapter callbacks; only the outer
                // callback handles them.
                @Override
                public void onHelp() {

                }

                @Override
                public void onRank() {

                }
            });
            goldAdapter.bindToRecyclerView(rvGold);

            rvPeople.setLayoutManager(new LinearLayoutManager(activity));
            rvPeople.setHasFixedSize(true);
            PlateStartPeopleAdapter peopleAdapter = new PlateStartPeopleAdapter(activity);
            peopleAdapter.setMode(2);
            peopleAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String selected, String msg) {
                    try {
                        selectedPeople = msg;
                        tvPeopleNum.setText(msg);
                        vPeople.setVisibility(View.GONE);
                        rvPeople.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHelp() {

                }

                @Override
                public void onRank() {

                }
            });
            peopleAdapter.bindToRecyclerView(rvPeople);

            // The adapters are filled only here, once, from the model's coin and people lists.
            if (model != null) {
                List<String> coin = model.getCoin();
                List<String> people = model.getPeople();
                goldAdapter.setNewData(coin);
                peopleAdapter.setNewData(people);
            }

            // Tapping the panel background folds away whichever list is open.
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vGold.getVisibility() == View.VISIBLE) {
                        vGold.setVisibility(View.GONE);
                        rvGold.setVisibility(View.GONE);
                    }
                    if (vPeople.getVisibility() == View.VISIBLE) {
                        vPeople.setVisibility(View.GONE);
                        rvPeople.setVisibility(View.GONE);
                    }
                }
            });
            // Closes the people list first, then toggles the gold list. Because flPeople mirrors
            // this, these taps never leave both lists open at once.
            flGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vPeople.getVisibility() == View.VISIBLE) {
                        vPeople.setVisibility(View.GONE);
                        rvPeople.setVisibility(View.GONE);
                    }
                    if (vGold.getVisibility() == View.VISIBLE) {
                        vGold.setVisibility(View.GONE);
                        rvGold.setVisibility(View.GONE);
                    } else {
                        vGold.setVisibility(View.VISIBLE);
                        rvGold.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Mirror of the gold handler: the gold list is closed first, then the people list is
            // toggled.
            flPeople.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vGold.getVisibility() == View.VISIBLE) {
                        vGold.setVisibility(View.GONE);
                        rvGold.setVisibility(View.GONE);
                    }
                    if (vPeople.getVisibility() == View.VISIBLE) {
                        vPeople.setVisibility(View.GONE);
                        rvPeople.setVisibility(View.GONE);
                    } else {
                        vPeople.setVisibility(View.VISIBLE);
                        rvPeople.setVisibility(View.VISIBLE);
                    }
                }
            });
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jsoup's StringUtil.isBlank counts null, empty and whitespace-only strings as
                    // blank. If either choice is missing, a short toast appears and the dialog
                    // stays open.
                    if (StringUtil.isBlank(selectedGold) || StringUtil.isBlank(selectedPeople)) {
                        Toast.makeText(activity, R.string.box_select_no, Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes after starting only when a callback is set; without
                        // one, a tap with both choices made does nothing.
                        if (callBack != null) {
                            callBack.onPlateStarted(selectedGold, selectedPeople);
                            dismiss();
                        }
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Rank and help are forwarded to the outer callback and leave the dialog open.
            ivRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onRank();
                    }
                }
            });
            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onHelp();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(content);
    }

    /**
     * Applied on every show: full screen width, content height, and pinned to the bottom edge
     * instead of the centre.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
