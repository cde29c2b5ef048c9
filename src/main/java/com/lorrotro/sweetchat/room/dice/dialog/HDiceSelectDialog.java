/*
 * Shows a centred prompt with an info text, two answer buttons and an optional countdown, and
 * reports the answer through a PlateSelectCallBack. The setters store type, info, plate id,
 * seconds and callback in fields that onCreate reads once, so they must be set before the dialog
 * is first shown. onCreate inflates the layout, binds its views, registers for events and starts
 * the countdown timer. dismiss stops the timer, unbinds the views and unregisters. The dialog
 * closes on either button, when the countdown runs out, or when a GameDiceEndEvent arrives.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDiceSelectDialog extends Dialog {

    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_info)
    public TextView tvInfo;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_go)
    public TextView tvGo;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;

    public BaseActivity activity;
    /**
     * Type 1 labels the buttons cancel and start; any other value labels them refuse and agree.
     */
    public int type;
    public String info;
    public String plateId;

    /**
     * Countdown length in seconds, decremented once per tick on the main thread. With zero or
     * less, no timer starts and tvTime keeps the visibility the layout gives it.
     */
    public int seconds;
    public Timer timer;
    public TimerTask timerTask;
    public PlateSelectCallBack callBack;

    public HDiceSelectDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setCallBack(PlateSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Cancelling both the task and the timer ends the Timer's background thread, and nulling them
     * makes a later dismiss skip that step. Unbinding clears the view fields, so they are null
     * once this returns. Exceptions are printed rather than thrown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers this on the main thread. The isShowing check keeps a dialog that is no
     * longer on screen from being dismissed and unbound a second time.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must come before setContentView, which this method calls last.
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_dice_select, null);
        ButterKnife.bind(this, content);
        EventUtil.register(this);
        // Any exception while filling the views or wiring the listeners is printed, and
        // setContentView below still runs.
        try {
            // In the default language the info text is shown as given; otherwise it goes through
            // MyCommonUtil.translate first.
            if (LanguageUtil.isDefaultLanguage()) {
                tvInfo.setText(info + "");
            } else {
                tvInfo.setText(MyCommonUtil.translate(info) + "");
            }
            if (type == 1) {
                tvCancel.setText(R.string.poker_select_cancel);
                tvOk.setText(R.string.poker_game_start);
            } else {
                tvCancel.setText(R.string.poker_select_refuse);
                tvOk.setText(R.string.poker_select_agree);
            }
            if (seconds > 0) {
                tvTime.setText(seconds + "s");
                tvTime.setVisibility(View.VISIBLE);
                // Scheduled below to first fire one second after creation and then every second,
                // on the Timer's own thread rather than the main thread.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // If the activity is finishing or the dialog is gone, both the task
                            // and the timer are stopped. Otherwise the UI work is posted through
                            // tvOk, because views may only be changed on the main thread.
                            if (activity.isFinishing() || !isShowing()) {
                                timerTask.cancel();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } else {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The dialog closes when fewer than 2 seconds remain,
                                            // so it never shows 0s. With seconds 3, the label
                                            // reads 3s, then 2s and 1s after the first two ticks,
                                            // and the third tick, about three seconds in,
                                            // dismisses without calling the callback.
                                            if (2 > seconds) {
                                                dismiss();
                                            } else {
                                                seconds = seconds - 1;
                                                tvTime.setText(seconds + "s");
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
                };
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
            }

            // The confirm button passes plateId to onPlateRemoved and then closes. With no
            // callback set, it only closes.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPlateRemoved(plateId);
                    }
                    dismiss();
                }
            });
            // The cancel or refuse button passes plateId to onPlateChosen and then closes the same
            // way.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onPlateChosen(plateId);
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(content);
    }

    /**
     * Runs each time the dialog is shown, making the window full width, as tall as its content and
     * centred on screen.
     */
    @Override
    public void onStart() {
        super.onStart();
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
    }
}
