/*
 * Lets the user pick a coin value and a people count from two drop-down lists, then confirm, which
 * hands both picks to a callback. The caller must set the model before the dialog is first shown,
 * because its coin and people lists fill the dropdowns in onCreate. The callback can be set any
 * time before a button is pressed. Tapping a header toggles its list and closes the other, and
 * tapping the background closes both. Choosing an entry stores it, shows it in the header and
 * closes that list. Start proceeds only once both picks are non-blank.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartGoldAdapter;
import com.lorrotro.sweetchat.room.plate.adapter.PlateStartPeopleAdapter;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class TurnStartDialog extends Dialog {
    public BaseActivity activity;
    /**
     * The visibility of vGold serves as the open or closed flag of the gold dropdown. Every toggle
     * changes it together with rvGold, so the two always match; vPeople and rvPeople work the same
     * way.
     */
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
    @Bind(R.id.rv_gold)
    public RecyclerView rvGold;
    @Bind(R.id.rv_people)
    public RecyclerView rvPeople;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_help)
    public ImageView ivHelp;
    /**
     * Read only in onCreate, so setting it after the first show does not change the lists.
     */
    public PlateStartModel model;
    /**
     * Read at click time, so it may be set after the dialog is shown. While it is null, start and
     * help do nothing.
     */
    public PlateStartCallBack callback;
    /**
     * Both picks start empty, which keeps start blocked until each list has reported a choice.
     */
    public String selectedGold = "";
    public String selectedPeople = "";

    public TurnStartDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        this.activity = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this the bound view fields are null; any exception is only printed.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            // Must precede setContentView, which is why the content is set at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_turn_start, null);
        ButterKnife.bind(this, view);
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            rvGold.setLayoutManager(layoutManager);
            rvGold.setHasFixedSize(true);
            PlateStartGoldAdapter goldAdapter = new PlateStartGoldAdapter(activity);
            goldAdapter.setMode(1);
            goldAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String selectedGold, String selectedPeople) {
                    try {
                        // The gold listener uses only the first argument, and the people listener
                        // below uses only the second.
                        TurnStartDialog.this.selectedGold = selectedGold;
                        tvGoldNum.setText(selectedGold);
                        // Picking an entry also closes the gold dropdown, along with its paired
                        // view.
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

            LinearLayoutManager layout_People = new LinearLayoutManager(activity);
            rvPeople.setLayoutManager(layout_People);
            rvPeople.setHasFixedSize(true);
            PlateStartPeopleAdapter peopleAdapter = new PlateStartPeopleAdapter(activity);
            peopleAdapter.setMode(1);
            peopleAdapter.setCallback(new PlateStartCallBack() {
                @Override
                public void onPlateStarted(String selectedGold, String selectedPeople) {
                    try {
                        TurnStartDialog.this.selectedPeople = selectedPeople;
                        tvPeopleNum.setText(selectedPeople);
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
            // Without a model both lists stay empty, nothing can be chosen, and start always shows
            // the prompt.
            if (model != null) {
                List<String> golds = model.getCoin();
                List<String> people = model.getPeople();
                goldAdapter.setNewData(golds);
                peopleAdapter.setNewData(people);
            }
            // A tap on the background closes whichever list is open.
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
            flGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the other list before toggling this one keeps at most one dropdown
                    // open at a time.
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
            flPeople.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the gold header: the gold list is closed first, then the people list
                    // toggles.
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
                    // jsoup's StringUtil.isBlank is true for null, empty and whitespace-only text,
                    // so both picks are required. For example, a gold pick with no people pick
                    // shows the prompt and leaves the dialog open.
                    if (StringUtil.isBlank(selectedGold) || StringUtil.isBlank(selectedPeople)) {
                        Toast.makeText(activity, R.string.box_select_no, Toast.LENGTH_SHORT).show();
                    } else {
                        // With no callback set, the press is ignored and the dialog stays open.
                        // With one, the dialog closes only after onPlateStarted returns.
                        if (callback != null) {
                            callback.onPlateStarted(selectedGold, selectedPeople);
                            dismiss();
                        }
                    }
                }
            });
            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Help is passed to the caller through onPlateStartClick, and the dialog
                    // itself stays open.
                    if (callback != null) {
                        callback.onPlateStartClick();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even if the setup threw, so the dialog still appears.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: full width, content height, centered. A failure is only printed,
        // and the window then keeps its current size.
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has to be called before the first show for the dropdowns to be filled.
     */
    public void setModel(PlateStartModel model) {
        this.model = model;
    }

    /**
     * Can be called before or after show, since the callback is looked up on each click.
     */
    public void setCallback(PlateStartCallBack callback) {
        this.callback = callback;
    }

}
