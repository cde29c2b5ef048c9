/*
 * Shows a full-screen poker prompt whose wording, buttons and optional countdown come from values
 * set before the first show, because onCreate reads them once. Button taps and countdown expiry
 * report to a PokerSelectCallBack and close the dialog. Once created, the dialog listens on the
 * event bus, so a game-end event, or a select-end event of type 1, closes it from outside. dismiss
 * undoes the bus registration and stops any running countdown Timer.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.EndPokerSelectEvent;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPokerSelectDialog extends Dialog {
    public BaseActivity activity;
    public PokerSelectCallBack callback;
    public PokerSelectModel model;
    public String message;
    public String okLabel;
    /**
     * Chooses the layout in onCreate. Values 1, 2 and 3 get their own forms, and any other value,
     * including the default 0, gives the refuse/agree form. It is also passed back on every
     * callback.
     */
    public int dialogType;
    /**
     * Seconds left on the ok button; 0 or less means no countdown. It is decremented on the main
     * thread by the timer ticks.
     */
    public int countdown;
    public TimerTask countdownTask;
    public Timer timer;

    @Bind(R.id.tv_info)
    public TextView tvInfo;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_ok)
    public TextView tvOk;

    public HPokerSelectDialog(@NonNull BaseActivity mContext) {
        super(mContext, R.style.dialog_style);
        activity = mContext;
    }

    /**
     * Runs super.dismiss first, then removes the bus registration and stops the timer. The fields
     * are nulled, so a second dismiss skips the cancels. Any exception here is only printed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            EventUtil.unregister(this);
            if (null != countdownTask) {
                countdownTask.cancel();
                countdownTask = null;
            }
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog when the game ends, unless it is already hidden or the activity is
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerGameEvent(EndPokerGameEvent event){
        try {
            if (!activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endPokerSelectEvent(EndPokerSelectEvent event){
        try {
            if (!activity.isFinishing() && isShowing()) {
                // Only select-end events of type 1 close this dialog; other types are ignored.
                if(event !=null && event.getType() == 1){
                    dismiss();
                }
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
            // Android requires feature requests before content is added, which is why
            // setContentView comes last in this method.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_poker_select, null);
        ButterKnife.bind(this, view);
        // Registration happens in onCreate and is undone only in dismiss.
        EventUtil.register(this);
        try {
            model = new PokerSelectModel();
            if (LanguageUtil.isDefaultLanguage()) {
                // Appending an empty string yields text even for a null message, which then shows
                // as null.
                tvInfo.setText(message + "");
            } else {
                tvInfo.setText(MyCommonUtil.localizeText(message) + "");
            }
            // Types 2 and 3 hide the cancel button, so only the ok path remains.
            if (dialogType == 1) {
                tvCancel.setText(R.string.poker_select_cancel);
                okLabel = activity.getString(R.string.poker_game_start);
                tvInfo.setGravity(Gravity.LEFT);
            } else if (dialogType == 2) {
                okLabel = activity.getString(R.string.poker_game_start);
                tvCancel.setVisibility(View.GONE);
                tvInfo.setGravity(Gravity.LEFT);
            }else if (dialogType == 3) {
                okLabel = activity.getString(R.string.sure);
                tvCancel.setVisibility(View.GONE);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tvCancel.setText(R.string.poker_select_refuse);
                okLabel = activity.getString(R.string.poker_select_agree);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // The ok label is followed by the seconds left, e.g. the label plus (5s) for a
            // countdown of 5.
            if (countdown > 0) {
                tvOk.setText(okLabel + "(" + countdown + "s)");
                // Ticks run on the Timer's background thread, and all UI work is posted to the
                // main thread through tvOk.
                countdownTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (!activity.isFinishing() && isShowing()) {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Trace for a countdown of 3: the first tick shows 2s
                                            // and the second shows 1s. The third tick finds 1
                                            // below 2, fires onPokerDrop and closes the dialog
                                            // about three seconds after creation, so 0s is never
                                            // shown.
                                            if (2 > countdown) {
                                                if (callback != null) {
                                                    callback.onPokerDrop(dialogType, model);
                                                }
                                                dismiss();
                                            } else {
                                                countdown = countdown - 1;
                                                tvOk.setText(okLabel + "(" + countdown + "s)");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // Stops later ticks once the dialog is hidden or the activity is
                                // finishing, and ends the Timer's thread.
                                countdownTask.cancel();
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
                // The first tick comes one second after scheduling, then one per second until
                // cancelled.
                timer.schedule(countdownTask, 1000, 1000);
            } else {
                tvOk.setText(okLabel);
            }

            // The cancel button reports onPokerConfirm. Without a callback the tap does nothing
            // and the dialog stays open.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (callback != null) {
                            callback.onPokerConfirm(dialogType, model);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The ok button reports onPokerDrop, the same call the countdown makes on expiry. It
            // also needs a callback before it closes the dialog.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (callback != null) {
                            callback.onPokerDrop(dialogType, model);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if setup above threw, so the layout is still shown, possibly only partly
        // configured.
        setContentView(view);
    }

    /**
     * Read in onCreate, so set it before the first show; a later change is seen only by a
     * countdown that is already running.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * Read in onCreate and passed to the callback, so set it before the first show.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stretches the window to match the parent's width and height each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Read only at tap or expiry time, so it can be set at any point before then.
     */
    public void setCallback(PokerSelectCallBack callback) {
        this.callback = callback;
    }

    // Accepted but not used by this dialog.
    public void setPosition(int position) {
    }
}
