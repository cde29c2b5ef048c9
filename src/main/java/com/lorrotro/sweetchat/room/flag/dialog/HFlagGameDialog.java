/*
 * Shows a non-blocking panel at the bottom of a room, with a five-column grid of flag game
 * entries, a seat number for each mic, and a countdown. The caller fills the public fields before
 * the first show. onCreate then binds the views, builds the adapter from those fields and starts
 * the countdown. While the panel shows, a ShowFlagGameEvent replaces all its data on the same
 * adapter, and an EndFlagEvent closes it. Picks go out through a relay that stamps linkId on the
 * model and passes startNum. One Timer drives the countdown and is cancelled on dismiss.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.event.EndFlagEvent;
import com.lorrotro.sweetchat.event.ShowFlagGameEvent;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.flag.adapter.FlagGameAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HFlagGameDialog extends Dialog {

    public BaseActivity activity;

    @Bind(R.id.rv_list)
    public RecyclerView rvList;

    public FlagGameAdapter adapter;

    /**
     * The order of this list sets the seat number shown for each mic id.
     */
    public List<MicPlaceModel> micPlaces;

    /**
     * Passed to callBack as the second argument in place of the position the adapter reports.
     */
    public String startNum;

    public String linkId;

    public List<FlagGameModel> models;

    public List<String> agreeList;

    public FlagGameCallBack callBack;

    @Bind(R.id.tv_time)
    public TextView tvTime;

    /**
     * Seconds left on the countdown. A value of -1 or less shows no countdown; 0 shows zero with
     * no timer. Each tick changes it on the main thread.
     */
    public int pkInviteTime;
    /**
     * startCountdown cancels the previous Timer before creating a new one, so at most one is live.
     */
    public Timer timer;
    public TimerTask timerTask;

    public HFlagGameDialog(BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // Cancelling the timer here stops ticks once the panel is closed. purge drops the
        // cancelled task, and clearing the field makes later dismiss calls skip it.
        super.dismiss();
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

    /**
     * Any EndFlagEvent closes the panel; EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endFlagEvent(EndFlagEvent endFlagEvent){
        try {
            HFlagGameDialog.this.dismiss();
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
            // FLAG_NOT_TOUCH_MODAL passes touches outside the panel to the windows behind it, so
            // the room stays usable while the panel is open.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_flag_game, null);
        try {
            // Binding must come first, because everything below uses rvList and startCountdown
            // writes to tvTime. If anything in this block throws, the catch skips the remaining
            // steps and the layout is still set as content.
            ButterKnife.bind(this, dialogView);
            EventUtil.register(this);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
            rvList.setLayoutManager(layoutManager);
            rvList.setHasFixedSize(true);
            adapter = new FlagGameAdapter(activity);
            adapter.bindToRecyclerView(rvList);
            // When micPlaces is null, the adapter gets no seat texts.
            if (micPlaces != null) {
                // mic id -> 1-based seat number
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < micPlaces.size(); i++) {
                    // Example: mic ids 12 and 30, in that order, map to {"12":"1", "30":"2"}.
                    map.put("" + micPlaces.get(i).getMic_wowo_id(), "" + (i + 1));
                }
                adapter.setTexts(map);
            }

            // Uses whatever pkInviteTime the caller set before showing. Left at 0, it only shows 0
            // and starts no timer.
            startCountdown();

            // The relay reads callBack, linkId and startNum when a pick happens, not when the
            // relay is created. A null model or a null callBack drops the pick.
            adapter.setCallBack(new FlagGameCallBack() {
                @Override
                public void onFlagResult(FlagGameModel model, String position) {
                    if (callBack != null && model != null) {
                        model.setLinkid(linkId);
                        callBack.onFlagResult(model, startNum);
                    }
                }
            });
            adapter.setChoices(agreeList);
            adapter.setNewData(models);

        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(dialogView);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registers only when not already registered, which avoids the exception EventBus
            // throws on a duplicate register. onStop undoes this, so events arrive only between
            // start and stop.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // With bottom gravity, y lifts the panel 70dp above the bottom edge.
                    layoutParams.y = SizeUtils.dp2px(70);
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // After this, ShowFlagGameEvent and EndFlagEvent are no longer delivered while the
            // panel is stopped.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlagGameEvent(ShowFlagGameEvent event) {
        try {

            // Events that arrive while the activity is finishing or the panel is hidden are
            // ignored, so nothing writes to views that are gone.
            if (!activity.isFinishing() && isShowing()) {
                if (event != null) {
                    this.startNum = event.getStart_num();
                    this.micPlaces = event.getMicPlaceModelList();
                    this.models = event.getModels();
                    this.agreeList = event.getAgreeList();
                    this.callBack = event.getCallBack();
                    this.linkId = event.getLinkid();
                    // A pk_invite_time of -1 or less keeps the countdown already running. A value
                    // of 0 or more replaces it; 0 shows zero and cancels the timer.
                    if (event.getPk_invite_time() > -1) {
                        pkInviteTime = event.getPk_invite_time();
                        startCountdown();
                    }

                    // If the event has no mic list, the seat texts from the earlier data stay in
                    // the adapter.
                    if (micPlaces != null) {
                        Map<String, String> map = new HashMap<>();
                        for (int i = 0; i < micPlaces.size(); i++) {
                            map.put("" + micPlaces.get(i).getMic_wowo_id(), "" + (i + 1));
                        }
                        adapter.setTexts(map);
                    }
                    // The same relay as in onCreate, set again together with the new data.
                    adapter.setCallBack(new FlagGameCallBack() {
                        @Override
                        public void onFlagResult(FlagGameModel model, String position) {
                            if (callBack != null && model != null) {
                                model.setLinkid(linkId);
                                callBack.onFlagResult(model, startNum);
                            }
                        }
                    });
                    adapter.setChoices(agreeList);
                    adapter.setNewData(models);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void startCountdown() {
        try {
            if (pkInviteTime > -1) {

                tvTime.setText(activity.getString(R.string.flag_open_time, "" + pkInviteTime));

                if (pkInviteTime > 0) {
                    // The task runs on the Timer's own thread, so it only checks state there. It
                    // posts the decrement and the text update to tvTime, which runs them on the
                    // main thread.
                    timerTask = new TimerTask() {

                        @Override
                        public void run() {

                            try {
                                if (!activity.isFinishing() && isShowing()) {
                                    tvTime.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                pkInviteTime -= 1;
                                                if (pkInviteTime > 0) {
                                                    tvTime.setText(activity.getString(R.string.flag_open_time, "" + pkInviteTime));
                                                } else {
                                                    // Clamping to 0 keeps the text from going below zero
                                                    // if a tick that was already queued runs after the
                                                    // countdown ended.
                                                    pkInviteTime = 0;
                                                    tvTime.setText(activity.getString(R.string.flag_open_time, "" + pkInviteTime));
                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer.purge();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // Once the activity is finishing or the panel is hidden, the
                                    // timer stops itself instead of posting more updates.
                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };

                    // Cancelling the previous timer first keeps two tasks from decrementing the
                    // same pkInviteTime.
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    timer = new Timer();
                    // The first tick comes after one second, then one every second at a fixed
                    // rate.
                    timer.scheduleAtFixedRate(timerTask, 1000, 1000);
                } else {
                    // A value of exactly 0 only stops any countdown that is still running.
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
