/*
 * Lets the user pick at least two mic seats from a five-column grid, a start number from 2 to 4
 * and optionally one seated guest, then passes the choice to a PokerStartCallBack and closes.
 * setMicPlaces, setMode and setCallBack must be called before showing, because onStart copies
 * micPlaces and mode into the adapter and rebuilds the guest list from occupied seats on every
 * showing. The arrow buttons only move startNum and peopleIndex, and the confirm button checks the
 * adapter's selected positions against micPlaces. The dialog stays on the event bus while visible
 * and dismisses itself on PokerStartsEvent or EndPokerGameEvent.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.PokerStartsEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerStartAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 扑克游戏 开始对话框
 */
public class HPokerStartDialog extends Dialog {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.iv_poker_start_num_left)
    ImageView ivPokerStartNumLeft;
    @Bind(R.id.tv_poker_start_num)
    TextView tvPokerStartNum;
    @Bind(R.id.iv_poker_start_num_right)
    ImageView ivPokerStartNumRight;
    @Bind(R.id.iv_poker_start_people_left)
    ImageView ivPokerStartPeopleLeft;
    @Bind(R.id.tv_poker_start_people)
    TextView tvPokerStartPeople;
    @Bind(R.id.iv_poker_start_people_right)
    ImageView ivPokerStartPeopleRight;
    @Bind(R.id.tv_determine)
    TextView tvDetermine;

    /**
     * Start number shown in tvPokerStartNum; the arrows keep it cycling within 2 to 4, and onStart
     * resets it to 2.
     */
    private int startNum = 2;

    /**
     * Index into selectedSeats, not into peopleLabels; 0 picks the entry meaning no guest.
     */
    private int peopleIndex = 0;

    private PokerStartAdapter adapter;

    /**
     * Passed unchanged to the adapter's setSelectedMicNum on each onStart; stays -1 unless setMode
     * is called.
     */
    private int mode = -1;

    private String[] peopleLabels;

    /**
     * Element 0 is always 0 for no guest; every further element is an occupied seat's mic_num plus
     * one, which serves as its peopleLabels index and, minus one, as its position in micPlaces.
     */
    private List<Integer> selectedSeats;

    private List<MicPlaceModel> micPlaces;

    private PokerStartCallBack callBack;

    private BaseActivity activity;

    /**
     * Tracks event-bus registration so onCreate, onStart and onStop never register or unregister
     * twice.
     */
    private boolean registered;

    public HPokerStartDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
        // Eleven labels: index 0 is the no-guest text and indexes 1 to 10 are reached as mic_num
        // plus one, covering mic_num 0 to 9.
        peopleLabels = new String[]{activity.getString(R.string.poker_people_no), activity.getString(R.string.poker_start_one)
                , activity.getString(R.string.poker_start_two), activity.getString(R.string.poker_start_three)
                , activity.getString(R.string.poker_start_four), activity.getString(R.string.poker_start_five)
                , activity.getString(R.string.poker_start_six), activity.getString(R.string.poker_start_seven)
                , activity.getString(R.string.poker_start_eight), activity.getString(R.string.poker_start_nine)
                , activity.getString(R.string.poker_start_ten)};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // requestFeature only works before content is added, which is why setContentView comes
            // last in this method.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_poker_start, null);
        ButterKnife.bind(this, rootView);

        // First registration happens here; later showings re-register in onStart after onStop has
        // unregistered.
        EventUtil.register(this);
        registered = true;
        rvList.setLayoutManager(new GridLayoutManager(activity, 5));
        rvList.setHasFixedSize(true);
        adapter = new PokerStartAdapter(activity);
        adapter.setSelectable(true);

        adapter.bindToRecyclerView(rvList);

        ivPokerStartNumLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    int num = startNum - 1;
                    if (num < 2) {
                        // Wraps downward past 2: from 2 the next value would be 1, so it becomes
                        // 4.
                        startNum = 4;
                    } else {
                        startNum = num;
                    }
                    tvPokerStartNum.setText("" + startNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivPokerStartNumRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    int num = startNum + 1;
                    if (num > 4) {
                        // Wraps upward past 4, so clicks on this arrow run 2, 3, 4, 2.
                        startNum = 2;
                    } else {
                        startNum = num;
                    }
                    tvPokerStartNum.setText("" + startNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivPokerStartPeopleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    int index = peopleIndex - 1;
                    if (index < 0) {
                        // Moving left from the first entry wraps to the last seat; with only the
                        // no-guest entry, size minus one is 0 and nothing changes.
                        peopleIndex = selectedSeats.size() - 1;
                    } else {
                        peopleIndex = index;
                    }
                    // The stored value is itself the label index: a guest on mic_num 3 is stored
                    // as 4 and shows peopleLabels[4].
                    tvPokerStartPeople.setText(peopleLabels[selectedSeats.get(peopleIndex)]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivPokerStartPeopleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    int index = peopleIndex + 1;
                    if (index >= selectedSeats.size()) {
                        peopleIndex = 0;
                    } else {
                        peopleIndex = index;
                    }
                    tvPokerStartPeople.setText(peopleLabels[selectedSeats.get(peopleIndex)]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // 当前选中的麦位
                    Set<Integer> currentSelected = adapter.getSelectedPositions();

                    if (currentSelected != null) {
                        // Fewer than two selected seats cannot start a game, whether or not a
                        // guest was picked.
                        if (currentSelected.size() < 2) {
                            activity.showToast(activity.getString(R.string.poker_start_fail_one));
                        } else {

                            // 未指定麦上嘉宾
                            if (selectedSeats.get(peopleIndex) == 0) {

                                if (callBack != null) {

                                    // Joins the selected seats' mic_wowo_id values with ###: ids a
                                    // and b give a###b###, and the trim below leaves a###b.
                                    StringBuilder stringBuilder = new StringBuilder();

                                    for (Integer item : currentSelected) {
                                        stringBuilder.append(micPlaces.get(item).getMic_wowo_id()).append("###");
                                    }

                                    String str = stringBuilder.toString();

                                    int length = str.length();

                                    if (length > 3) {
                                        if (str.endsWith("###")) {
                                            str = str.substring(0, length - 3);
                                        }
                                    }

                                    // The empty string as second argument reports that no guest
                                    // was chosen.
                                    callBack.onPokerStart(startNum, "", str);
                                    dismiss();
                                }

                            } else{

                                // 选中了麦上嘉宾
                                if (currentSelected.contains(selectedSeats.get(peopleIndex) - 1)) {

                                    // With the guest's seat counted, exactly two selected leaves
                                    // only one other seat, which is rejected with its own toast.
                                    if (currentSelected.size() == 2) {
                                        activity.showToast(activity.getString(R.string.poker_start_fail_two));
                                    } else {
                                        if (callBack != null) {
                                            // Relies on mic_num matching the seat's position in
                                            // micPlaces, the same assumption as the contains
                                            // check.
                                            MicPlaceModel micPlaceModel = micPlaces.get(selectedSeats.get(peopleIndex) - 1);

                                            StringBuilder stringBuilder = new StringBuilder();

                                            for (Integer item : currentSelected) {
                                                stringBuilder.append(micPlaces.get(item).getMic_wowo_id()).append("###");
                                            }

                                            String str = stringBuilder.toString();

                                            int length = str.length();

                                            if (length > 3) {
                                                if (str.endsWith("###")) {
                                                    str = str.substring(0, length - 3);
                                                }
                                            }

                                            callBack.onPokerStart(startNum, micPlaceModel.getMic_wowo_id(), str);
                                            dismiss();
                                        }
                                    }

                                } else {
                                    activity.showToast(activity.getString(R.string.poker_start_fail_three));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setContentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On a reshow onStop has unregistered, so this restores the subscription; on the first
        // showing onCreate already did it.
        if (!registered) {
            EventUtil.register(this);
            registered = true;
        }
        try {
            Window window = getWindow();
            if (window != null) {
                // Full width, height wrapped to content, centered; set in onStart so it applies on
                // every showing.
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
            }

            // Each showing starts fresh with start number 2 and the no-guest entry, discarding
            // earlier choices.
            startNum = 2;
            peopleIndex = 0;
            tvPokerStartNum.setText("" + startNum);
            tvPokerStartPeople.setText(peopleLabels[0]);

            adapter.setSelectedMicNum(mode);
            selectedSeats = new ArrayList<>();
            selectedSeats.add(0);
            if (micPlaces != null) {
                // Clears old grid selections before loading current seats; if micPlaces is null
                // the adapter keeps its earlier data and only the no-guest entry is offered.
                adapter.clearSelected();
                adapter.setNewData(micPlaces);

                for (MicPlaceModel item : micPlaces) {
                    if (item != null) {
                        if (!item.isIs_leave()) {
                            // A seat is offered as a guest only if it is present, not marked as
                            // left, and has both an icon and a mic_wowo_id; blank strings count as
                            // missing.
                            if (!StringUtil.isBlank(item.getMic_icon()) && !StringUtil.isBlank(item.getMic_wowo_id())) {
                                // Plus one keeps 0 free for the no-guest entry: mic_num 0 becomes
                                // 1.
                                selectedSeats.add(item.getMic_num() + 1);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters while hidden so bus events no longer reach a dismissed dialog.
        super.onStop();
        if (registered) {
            EventUtil.unregister(this);
            registered = false;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Closes the dialog if it is still showing and its activity is not finishing;
     * endPokerGameEvent below does the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pokerStartEvent(PokerStartsEvent pokerStartsEvent) {

        try {
            if (!activity.isFinishing()) {
                if (isShowing()) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerGameEvent(EndPokerGameEvent endPokerGameEvent) {

        try {
            if (!activity.isFinishing()) {
                if (isShowing()) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored by reference and only read when onStart runs, so it must be set before show.
     */
    public void setMicPlaces(List<MicPlaceModel> micPlaces) {
        this.micPlaces = micPlaces;
    }

    public void setCallBack(PokerStartCallBack callBack) {
        this.callBack = callBack;
    }
}
