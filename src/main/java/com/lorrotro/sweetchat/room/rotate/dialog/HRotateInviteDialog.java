/*
 * Dialog that shows the room's mic seats in a five-column grid so the user can choose who joins a
 * rotate round. onCreate inflates and binds the views and wires the adapter and both buttons.
 * onStart sizes the window, passes the preselected seat, clears the selection and reloads the
 * seats each time the dialog is shown. Confirm needs at least two ticked seats, then joins their
 * wowo ids and one-based seat numbers with "###" and reports them through the callback with code
 * 0. Cancel reports code 1 with empty strings. While it is registered between onStart and onStop,
 * a PokerStartsEvent or RotateEndEvent closes the dialog.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.event.PokerStartsEvent;
import com.lorrotro.sweetchat.event.RotateEndEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.rotate.adapter.RotateInviteAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRotateInviteDialog extends Dialog {

    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_determine)
    public TextView tvDetermine;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;

    public BaseActivity activity;
    public PokerStartCallBack callback;
    public RotateInviteAdapter adapter;
    /**
     * The same list is handed to the adapter in onStart, so adapter positions index it directly in
     * the confirm handler.
     */
    public List<MicPlaceModel> micPlaces;
    /**
     * Compared with each seat's getMic_num() by the adapter to choose the seat that is ticked and
     * locked.
     */
    public int micNum;

    public HRotateInviteDialog(BaseActivity context,List<MicPlaceModel> micPlaces,int micNum, PokerStartCallBack callback) {
        super(context, R.style.AlertDialogStyle);
        this.activity = context;
        this.callback = callback;
        this.micPlaces=micPlaces;
        this.micNum=micNum;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside closes the dialog without calling the callback, unlike the cancel
        // button.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            // Android requires requestFeature before content is set, so this runs before
            // setContentView at the end of onCreate.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_invite, null);
        // The bound fields stay null until this call, so every use of them comes after it.
        ButterKnife.bind(this, view);
        EventUtil.register(this);
        rvList.setLayoutManager(new GridLayoutManager(activity, 5));
        rvList.setHasFixedSize(true);
        adapter = new RotateInviteAdapter(activity);
        adapter.bindToRecyclerView(rvList);

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    final Set<Integer> selectedPositions = adapter.getSelectedPositions();
                    if (selectedPositions != null) {
                        // With fewer than two ticks a toast is shown and the dialog stays open;
                        // the locked preselected seat counts toward the two.
                        if (selectedPositions.size() < 2) {
                            activity.showToast(activity.getString(R.string.poker_start_fail_one));
                        } else {
                            if (callback != null) {
                                StringBuilder sb_id = new StringBuilder();
                                StringBuilder sb_num = new StringBuilder();
                                // HashSet order is unspecified, so seats may come out in any
                                // order, but both builders are appended in the same pass and the
                                // n-th id always matches the n-th number.
                                for (Integer selectedPosition : selectedPositions) {
                                    MicPlaceModel model = micPlaces.get(selectedPosition);
                                    sb_id.append(model.getMic_wowo_id());
                                    sb_id.append("###");
                                    // Appends the one-based number, so mic_num 2 adds "3".
                                    sb_num.append(model.getMic_num() + 1);
                                    sb_num.append("###");
                                }
                                // 去掉末尾的分隔符
                                String s1 = sb_id.toString();
                                int l1 = s1.length();
                                // For example, ids "11###12###" become "11###12", and the length
                                // check leaves a bare "###" unchanged.
                                if (l1 > 3 && s1.endsWith("###")) {
                                    s1 = s1.substring(0, l1 - 3);
                                }
                                String s2 = sb_num.toString();
                                int l2 = s2.length();
                                if (l2 > 3 && s2.endsWith("###")) {
                                    s2 = s2.substring(0, l2 - 3);
                                }

                                // Numbers are passed before ids; if callback is null nothing is
                                // sent and the dialog stays open.
                                callback.onPokerStart(0, s2, s1);
                                dismiss();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 with empty strings tells the callback that the user cancelled.
                callback.onPokerStart(1, "", "");
                dismiss();
            }
        });
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventUtil.register(this);
        }
        try {
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (null != lp) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
            }


            // Set before setNewData so the first bind of the new data already sees the preselected
            // seat.
            adapter.setSelectedMicNum(micNum);
            if (micPlaces != null) {
                // Clearing first keeps ticks from an earlier showing from carrying over.
                adapter.clearSelection();
                adapter.setNewData(micPlaces);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering on stop means a hidden dialog receives no events until onStart
            // registers it again.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pokerStartEvent(PokerStartsEvent event) {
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
    public void rotateEndEvent(RotateEndEvent event) {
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
}
