/*
 * Shows a centred invite or game-start prompt with an optional countdown in seconds, then reports
 * the player's choice for one plate id through PlateSelectCallBack. Callers set info, type and
 * countdown before show, because onCreate reads them only once; the click listeners read plateId
 * and callBack only at tap time. A Timer thread ticks once a second and posts each countdown step
 * onto the UI thread. The OK and Cancel taps, the end of the countdown and a GamePlateEndEvent all
 * end in dismiss, which stops the timer, releases the bound views and unregisters from events.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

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
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏邀请及开局通知弹窗
 */
public class HPlateSelectDialog extends Dialog {

    @Bind(R.id.tv_time)
    public TextView tvTime;//时间
    @Bind(R.id.tv_info)
    public TextView tvInfo;//邀请信息
    @Bind(R.id.tv_ok)
    public TextView tvOk;//确定
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;//取消
    @Bind(R.id.tv_go)
    public TextView tvGo;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;//底部

    /**
     * Used to inflate the layout, and checked on every tick so the countdown stops once the
     * activity is finishing.
     */
    public BaseActivity activity;

    public String info;//邀请信息
    /**
     * Left unset it stays 0, which picks the refuse/agree wording.
     */
    public int type;//1: 取消/开始游戏，其他: 拒绝/同意
    public PlateSelectCallBack callBack;

    /**
     * Both stay null when countdown is 0 or less, which is why dismiss checks them before
     * cancelling.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Decremented by the posted Runnable on the UI thread; a value of 0 or less means no timer is
     * started.
     */
    public int countdown;//倒计时
    public String plateId;//游戏ID

    public HPlateSelectDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPlateId(String plateId){
        this.plateId = plateId;
    }

    public void setCountdown(int time) {
        this.countdown = time;
    }

    public void setCallBack(PlateSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The window closes first, then tear-down runs; an exception from any tear-down step is
     * printed and ends the tear-down at that step.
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
            // Nulls the bound view fields, so code that touches tvTime or tvOk after this meets
            // null.
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered on the main thread while registered. It closes the prompt when a plate ends and
     * does nothing if the prompt is already hidden.
     */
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
            // requestFeature must run before content is set, which is one reason setContentView
            // comes at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Touches outside the dialog's window go to the activity behind it instead of being
            // held by the dialog.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_plate_select, null);
        ButterKnife.bind(this, view);
        // Paired with EventUtil.unregister in dismiss.
        EventUtil.register(this);

        try {

            // Arabic locales get info as it is; others get it passed through
            // MyCommonUtil.wrapLeftToRight. Appending "" turns a null info into the text "null" on
            // the Arabic path.
            if (LanguageUtil.isArabicLocale()) {
                tvInfo.setText(info + "");
            } else {
                tvInfo.setText(MyCommonUtil.wrapLeftToRight(info) + "");
            }

            if (type == 1) {
                tvCancel.setText(R.string.poker_select_cancel);
                tvOk.setText(R.string.poker_game_start);
            } else {
                tvCancel.setText(R.string.poker_select_refuse);
                tvOk.setText(R.string.poker_select_agree);
            }

            // Worked trace for countdown 3: "3s" shows at once. The first tick sets "2s", the
            // second sets "1s", and on the third tick 2 > 1, so the dialog dismisses about
            // countdown seconds after creation.
            if (countdown > 0) {
                tvTime.setText(countdown + "s");
                tvTime.setVisibility(View.VISIBLE);

                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {

                            // This runs on the Timer thread, so the view update is posted to tvOk
                            // to run on the UI thread.
                            if (!activity.isFinishing() && isShowing()) {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            if (2 > countdown) {
                                                dismiss();
                                            } else {
                                                countdown = countdown - 1;
                                                tvTime.setText(countdown + "s");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // Stops ticking without dismissing once the activity is finishing
                                // or the dialog is no longer showing.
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
                // The first tick comes one second after scheduling, then one every second.
                timer.schedule(timerTask, 1000, 1000);
            }

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK reports plateId through onPlateRemoved and Cancel through onPlateChosen.
                    // Both close the dialog even when no callback is set.
                    if (callBack != null) {
                        callBack.onPlateRemoved(plateId);
                    }
                    dismiss();
                }
            });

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


        // Content is attached after the try, so an exception while wiring still leaves the
        // inflated layout shown.
        setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // Set in onStart so the window uses full width, content height and centred
                // placement, replacing what the style gives.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }
}
