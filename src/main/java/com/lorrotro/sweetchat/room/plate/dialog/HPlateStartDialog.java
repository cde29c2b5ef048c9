/*
 * Shows a bottom sheet where the player picks a coin amount and a player count from two drop-down
 * lists, then starts a game through PlateStartCallBack. The caller sets the model and callback
 * before show; onCreate binds the views, fills both lists from the model and wires the taps. Each
 * list's adapter reports a pick through its own callback, which stores the pick in selectedGold or
 * selectedPeople and collapses that list. The start tap passes both picks on. dismiss, also
 * triggered by invite or plate-end events, releases the views and unregisters from events.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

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
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartGoldAdapter;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartPeopleAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 游戏开始弹窗
 */
public class HPlateStartDialog extends Dialog {

    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;//整个布局
    @Bind(R.id.iv_bg)
    public ImageView ivBg;//背景
    @Bind(R.id.iv_title)
    public ImageView ivTitle;//标题
    @Bind(R.id.iv_close)
    public ImageView ivClose;//关闭
    @Bind(R.id.iv_help)
    public ImageView ivHelp;//帮助
    @Bind(R.id.iv_rank)
    public ImageView ivRank;//排名

    /**
     * Shown and hidden together with rvGold. The click handlers read its visibility to tell
     * whether the coin list is open.
     */
    @Bind(R.id.v_gold)
    public View vGold;
    @Bind(R.id.tv_gold_num)
    public TextView tvGoldNum;//金币文案
    @Bind(R.id.fl_gold)
    public FrameLayout flGold;//金币
    /**
     * Paired with rvPeople in the same way that vGold is paired with rvGold.
     */
    @Bind(R.id.v_people)
    public View vPeople;
    @Bind(R.id.tv_people_num)
    public TextView tvPeopleNum;//人数文案
    @Bind(R.id.fl_people)
    public FrameLayout flPeople;//人数
    @Bind(R.id.tv_start)
    public TextView tvStart;//确定
    @Bind(R.id.rv_gold)
    public RecyclerView rvGold;
    @Bind(R.id.rv_people)
    public RecyclerView rvPeople;

    /**
     * Receives the final start plus the help and rank taps; the two adapters use their own
     * separate callbacks.
     */
    public PlateStartCallBack callBack;
    public BaseActivity activity;

    /**
     * Empty until the coin adapter reports a pick. The start tap refuses to go on while this or
     * selectedPeople is blank.
     */
    public String selectedGold = "";
    public String selectedPeople = "";
    /**
     * Read once in onCreate, so it must be set before show; if it is null, neither list receives
     * data there.
     */
    public PlateStartModel model;

    public HPlateStartDialog(@NonNull BaseActivity activity) {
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
     * The window closes first, then the bound view fields are nulled and events are unregistered;
     * an exception in either step is printed.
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
     * A game invite arriving while this sheet is showing closes it, just as a plate end does
     * below.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gamePlateEndEvent(GamePlateEndEvent event) {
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

        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Touches outside the sheet reach the activity behind it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_plate_start, null);
        ButterKnife.bind(this, view);
        // Paired with EventUtil.unregister in dismiss.
        EventUtil.register(this);

        try {
            rvGold.setLayoutManager(new LinearLayoutManager(activity));
            rvGold.setHasFixedSize(true);
            PlateStartGoldAdapter goldAdapter = new PlateStartGoldAdapter(activity);
            goldAdapter.setMode(1);
            goldAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String gold, String people) {
                    try {
                        selectedGold = gold;

                        tvGoldNum.setText(gold);
                        vGold.setVisibility(View.GONE);
                        rvGold.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlateStartClick() {

                }

                @Override
                public void onPlateStartCancel() {

                }
            });
            goldAdapter.bindToRecyclerView(rvGold);

            rvPeople.setLayoutManager(new LinearLayoutManager(activity));
            rvPeople.setHasFixedSize(true);
            PlateStartPeopleAdapter peopleAdapter = new PlateStartPeopleAdapter(activity);
            peopleAdapter.setMode(1);
            peopleAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String gold, String people) {
                    try {
                        selectedPeople = people;

                        tvPeopleNum.setText(people);
                        vPeople.setVisibility(View.GONE);
                        rvPeople.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlateStartClick() {

                }

                @Override
                public void onPlateStartCancel() {

                }
            });
            peopleAdapter.bindToRecyclerView(rvPeople);

            if (model != null) {
                List<String> goldList = model.getCoin();
                List<String> peopleList = model.getPeople();

                goldAdapter.setNewData(goldList);
                peopleAdapter.setNewData(peopleList);
            }

            // A tap on the background collapses whichever list is open.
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

            // Opening one list first closes the other, so at most one list is open at a time;
            // tapping the coin frame while its list is open collapses it.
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

            // Mirrors the coin frame, with the roles of the two lists swapped.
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
                    // jsoup's isBlank treats null, empty and whitespace-only text as blank.
                    // Example: with gold "100" and no people pick, the box_select_no toast shows
                    // and the sheet stays open.
                    if (StringUtil.isBlank(selectedGold) || StringUtil.isBlank(selectedPeople)) {
                        Toast.makeText(activity, R.string.box_select_no, Toast.LENGTH_SHORT).show();
                    } else {
                        // With no callback set, the tap does nothing and the sheet stays open.
                        if (callBack != null) {
                            callBack.onPlateStarted(selectedGold, selectedPeople);
                            dismiss();
                        }
                    }
                }
            });

            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The help icon maps to onPlateStartClick and the rank icon below to
                    // onPlateStartCancel; neither one closes the sheet.
                    if (callBack != null) {
                        callBack.onPlateStartClick();
                    }
                }
            });

            ivRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPlateStartCancel();
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without calling back, so the caller is not told about it.
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Window window = this.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (null != layoutParams) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Full width, content height, pinned to the bottom edge; set in onStart so
                    // these values replace what the style gives.
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
