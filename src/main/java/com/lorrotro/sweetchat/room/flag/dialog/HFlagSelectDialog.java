/*
 * Shows a full-screen prompt for a flag selection, with an info text, two buttons and an optional
 * countdown in seconds that closes it. The caller sets selectType, linkId, info, callBack and
 * remainingSeconds before the first show, because onCreate reads them once. Each button hands
 * selectType and a single PokerSelectModel carrying linkId to the callback, then closes the
 * prompt. A FlagSelectEvent, or the end of the countdown, closes it without calling back.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.FlagSelectEvent;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HFlagSelectDialog extends Dialog {

    public BaseActivity activity;

    /**
     * A value of 1 labels the buttons cancel and start; any other value labels them refuse and
     * agree.
     */
    public int selectType;
    public String linkId;
    public String info;
    public PokerSelectCallBack callBack;

    @Bind(R.id.tv_info)
    public TextView tvInfo;

    @Bind(R.id.tv_cancel)
    public TextView tvCancel;

    @Bind(R.id.tv_ok)
    public TextView tvOk;

    @Bind(R.id.tv_time)
    public TextView tvTime;

    public PokerSelectModel selectModel;

    /**
     * Seconds shown on the countdown. At 0 or less no countdown runs, and the prompt stays open
     * until a button or an event closes it.
     */
    public int remainingSeconds;
    public Timer timer;
    public TimerTask timerTask;

    public HFlagSelectDialog(BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // Cancelling both the task and the Timer stops further ticks. Clearing the fields
            // makes a repeated dismiss skip these cancels.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any FlagSelectEvent closes the prompt without calling the callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flagSelectEvent(FlagSelectEvent event) {
        try {
            HFlagSelectDialog.this.dismiss();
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
            // A transparent window background means only the inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_flag_select, null);
        ButterKnife.bind(this, contentView);
        EventUtil.register(this);
        try {
            selectModel = new PokerSelectModel();
            // One model is built per creation, and the same instance goes to whichever button is
            // tapped.
            selectModel.setLinkid(linkId);

            // In an Arabic locale the text is shown as is; otherwise it is first passed through
            // wrapLeftToRight.
            if (LanguageUtil.isArabicLocale()) {
                tvInfo.setText("" + info);
            } else {
                tvInfo.setText("" + MyCommonUtil.wrapLeftToRight(info));
            }
            if (selectType == 1) {

                tvCancel.setText(R.string.poker_select_cancel);
                tvOk.setText(R.string.poker_game_start);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tvCancel.setText(R.string.poker_select_refuse);
                tvOk.setText(R.string.poker_select_agree);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);

            }
            // Example: 3 shows "3s", then "2s" and "1s" at one-second steps, and the third tick
            // closes the prompt before "0s" would appear.
            if (remainingSeconds > 0) {
                tvTime.setText(remainingSeconds + "s");
                // The task runs on the Timer thread and posts its work to tvOk, so the countdown
                // change and the dismiss happen on the main thread.
                timerTask = new TimerTask() {

                    @Override
                    public void run() {
                        try {
                            if (!activity.isFinishing() && isShowing()) {
                                tvOk.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            // close once the countdown would reach zero
                                            if (2 > remainingSeconds) {
                                                HFlagSelectDialog.this.dismiss();
                                            } else {
                                                remainingSeconds -= 1;
                                                tvTime.setText(remainingSeconds + "s");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // Once the activity is finishing or the prompt is hidden, the task
                                // stops itself and its Timer.
                                timerTask.cancel();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer = new Timer();
                // Fixed-delay scheduling: the first tick comes after one second, then each one a
                // second after the previous run.
                timer.schedule(timerTask, 1000, 1000);
            }

            // tvCancel reports through onPokerConfirm and closes the prompt only when a callback
            // is set; with none, the tap does nothing.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (callBack != null) {
                            callBack.onPokerConfirm(selectType, selectModel);
                            HFlagSelectDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // tvOk reports through onPokerDrop and follows the same rule for a null callback.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (callBack != null) {
                            callBack.onPokerDrop(selectType, selectModel);
                            HFlagSelectDialog.this.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(contentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again on later shows after onStop has unregistered, and skips the call when
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventUtil.register(this);
        }
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Both dimensions match the parent, so the prompt covers the whole screen behind
                // its transparent background.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            // While the prompt is stopped, FlagSelectEvent no longer reaches it.
            EventBus.getDefault().unregister(this);
        }
    }
}
