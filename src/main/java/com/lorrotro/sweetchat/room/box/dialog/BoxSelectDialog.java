/*
 * Shows a full-screen prompt with a message, two buttons and an optional per-second countdown, and
 * reports the pressed button to a PokerSelectCallBack before closing. The type, message, link id,
 * countdown and callback have to be set before the dialog is first shown, because onCreate reads
 * them once to build the PokerSelectModel, the button labels and the timer. A java.util.Timer
 * ticks on its own thread and posts each step to the UI thread through tvOk. The countdown ending,
 * either button, or dismiss stops it.
 */
package com.lorrotro.sweetchat.room.box.dialog;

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

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BoxSelectDialog extends Dialog {
    @Bind(R.id.tv_info)
    public TextView tvInfo;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    public BaseActivity activity;

    /**
     * Value 1 gives the cancel and start labels, and any other value gives refuse and agree; it is
     * also passed back in both callbacks.
     */
    public int selectType;
    public String info;
    public String linkId;
    /**
     * Created in onCreate with the link id and handed unchanged to both callbacks.
     */
    public PokerSelectModel selectModel;
    public PokerSelectCallBack callBack;

    /**
     * The timer and its task exist only when countdown was above zero at onCreate, and dismiss
     * clears both.
     */
    public Timer timer; //计时器
    public int countdown; //倒计时 秒
    public TimerTask countdownTask;

    public BoxSelectDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // The dialog is closed first, then the task and the Timer thread are cancelled so no later
        // tick posts to views of the closed dialog.
        super.dismiss();
        try {
            if (countdownTask != null) {
                //取消计时器
                countdownTask.cancel();
                countdownTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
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
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //去掉dialog默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LayoutInflater inflate = LayoutInflater.from(activity);
        View view = inflate.inflate(R.layout.dialog_box_select, null);
        ButterKnife.bind(this, view);

        try {
            selectModel = new PokerSelectModel();
            // linkId is copied at creation time, so a setLinkId call made after the dialog was
            // created does not reach this model.
            selectModel.setLinkid(linkId);

            if (LanguageUtil.isArabicLocale()) {
                // String concatenation turns a null info into the text "null"; outside Arabic
                // locales the text goes through MyCommonUtil.wrapLeftToRight first.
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

            //计时器 倒计时
            if (countdown > 0) {
                // Example with countdown 3: "3s" shows at once, the tick at 1 s shows "2s", the
                // tick at 2 s shows "1s", and the tick at 3 s dismisses, so the dialog closes
                // after about countdown seconds.
                tvTime.setText(countdown + "s");
                countdownTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // This runs on the Timer thread, so the view update is posted through
                            // tvOk to run on the UI thread.
                            if (!activity.isFinishing() && isShowing()) {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog closes once countdown is 1 or less; otherwise
                                        // countdown drops by one and the label is refreshed.
                                        try {
                                            //倒计时结束 关闭对话框
                                            if (2 > countdown) {
                                                dismiss();
                                            } else {
                                                countdown--;
                                                tvTime.setText(countdown + "s");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                //如果对话框关闭 取消计时器
                                countdownTask.cancel();
                                // If the activity is finishing or the dialog is no longer showing,
                                // the task and the Timer thread stop here even when dismiss never
                                // ran.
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
                // The first tick comes 1000 ms after scheduling, then every 1000 ms.
                timer.schedule(countdownTask, 1000, 1 * 1000); //1s后执行 1s执行1次
            }

            // Cancel reports onPokerConfirm and OK reports onPokerDrop, both with selectType and
            // selectModel; the callback is optional, and dismiss follows in either case.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (callBack != null)
                            callBack.onPokerConfirm(selectType, selectModel);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (callBack != null)
                            callBack.onPokerDrop(selectType, selectModel);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Both dimensions fill the screen, so the prompt covers the whole window.
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

                window.setAttributes(attributes);
            }
        }
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * 回调
     */
    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Read only in onCreate; zero or a negative value skips the timer and leaves tvTime with its
     * text from the layout.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }
}
