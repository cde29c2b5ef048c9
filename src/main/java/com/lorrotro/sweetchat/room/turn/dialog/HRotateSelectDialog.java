/*
 * Confirmation dialog for a poker choice that shows a message, two buttons and an optional
 * per-second countdown, and reports the result to a PokerSelectCallBack together with a
 * PokerSelectModel carrying the link id. Callers set type, content, link id, callback and
 * countdown before the first show, since onCreate reads them once to label the buttons and start
 * the timer. A background Timer ticks each second and posts the label update through tvOk; when
 * the count runs out it reports the same drop result as OK. dismiss cancels the timer so no
 * further ticks are scheduled.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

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

public class HRotateSelectDialog extends Dialog {

    public BaseActivity activity;

    public HRotateSelectDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Bind(R.id.tv_info)
    public TextView tvInfo;

    @Bind(R.id.tv_cancel)
    public TextView tvCancel;

    @Bind(R.id.tv_ok)
    public TextView tvOk;

    @Bind(R.id.tv_time)
    public TextView tvTime;

    /**
     * A value of 1 selects the cancel and start labels, and any other value selects refuse and
     * agree; it is also passed back unchanged to the callback.
     */
    public int type;

    public String content;

    public PokerSelectCallBack callback;

    public String linkId;

    public PokerSelectModel model;

    /**
     * Seconds left on the countdown; zero or less shows no timer. It is decremented on the UI
     * thread on each tick.
     */
    public int countdown;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setCallback(PokerSelectCallBack callback) {
        this.callback = callback;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public Timer timer;

    public TimerTask timerTask;

    @Override
    public void onStart() {
        super.onStart();
        //全屏显示
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Closes the dialog, then cancels and clears the task and the timer; the null checks let
     * dismiss run more than once.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (null != timerTask) {
                timerTask.cancel();
                timerTask = null;
            }
            if (null != timer) {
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
        //去除黑色边角
        Window window = getWindow();
        if (null != window) {
            // requestFeature must come before setContentView, which is why the content view is
            // only set at the end of onCreate.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_select, null);
        // Fills tvInfo, tvCancel, tvOk and tvTime from the inflated root; every step below relies
        // on them.
        ButterKnife.bind(this, rootView);

        try {
            // The model is built once here, so the link id must already be set when the dialog is
            // first shown.
            model = new PokerSelectModel();
            model.setLinkid(linkId);

            // In the Arabic locale the content is shown as is; other locales pass it through
            // wrapLeftToRight first. In the Arabic branch the empty-string prefix turns a null
            // content into the text "null".
            if (LanguageUtil.isArabicLocale()) {
                tvInfo.setText("" + content);
            } else {
                tvInfo.setText("" + MyCommonUtil.wrapLeftToRight(content));
            }

            if (type == 1) {
                tvCancel.setText(R.string.poker_select_cancel);
                tvOk.setText(R.string.poker_game_start);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tvCancel.setText(R.string.poker_select_refuse);
                tvOk.setText(R.string.poker_select_agree);
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // With a countdown of 3 the label starts at 3s. The ticks at 1s and 2s show 2s and 1s.
            // The tick at 3s finds countdown below 2, so it fires onPokerDrop and dismisses.
            if (countdown > 0) {
                tvTime.setText(countdown + "s");

                //每秒倒计时，结束时按确定处理
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // This runs on the Timer thread, so view changes are posted to the UI
                            // thread through tvOk. Once the activity is finishing or the dialog is
                            // hidden, the task cancels itself and the timer.
                            if (!activity.isFinishing() && isShowing()) {
                                tvOk.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Below 2 means the last shown second has passed. The
                                            // timeout reports the same result as OK when a
                                            // callback is set, and dismisses either way.
                                            if (2 > countdown) {
                                                if (null != callback) {
                                                    callback.onPokerDrop(type, model);
                                                }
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
                                timerTask.cancel();
                                if (null != timer) {
                                    timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer = new Timer();
                // The first tick comes after one second, then one each second.
                timer.schedule(timerTask, 1000, 1000);
            }

            // Cancel reports onPokerConfirm and dismisses only when a callback is set, so without
            // one the dialog stays open.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null != callback) {
                            callback.onPokerConfirm(type, model);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // OK reports onPokerDrop, matching the timeout path, and likewise dismisses only when
            // a callback is set.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null != callback) {
                            callback.onPokerDrop(type, model);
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

        setContentView(rootView);
    }

}
