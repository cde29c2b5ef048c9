/*
 * Dialog where the user picks a player count before a rotate round starts. The count is reset to 8
 * in each onStart, and the left and right arrows step it down or up by two, wrapping within 4, 6
 * and 8. Confirm passes the count to the callback with empty id and seat strings, while cancel
 * only closes the dialog. When a RotateEndEvent is delivered, rotateEndEvent closes the dialog if
 * it is showing and the activity is not finishing.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.event.RotateEndEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRotateStartDialog extends Dialog {

    @Bind(R.id.iv_poker_start_num_left)
    public ImageView ivPokerStartNumLeft;
    @Bind(R.id.tv_poker_start_num)
    public TextView tvPokerStartNum;
    @Bind(R.id.tv_determine)
    public TextView tvDetermine;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.iv_poker_start_num_right)
    public ImageView ivPokerStartNumRight;

    public BaseActivity activity;
    public PokerStartCallBack callback;
    /**
     * Holds the current count, which the arrows keep at 4, 6 or 8 after onStart has set it.
     */
    public int pokerNum;

    public HRotateStartDialog(BaseActivity context, PokerStartCallBack callback) {
        super(context, R.style.AlertDialogStyle);
        this.activity = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rotate_start, null);
        // The arrow and button fields are null until this bind, so the listeners below are wired
        // after it.
        ButterKnife.bind(this, view);

        // 人数在4到8之间循环切换
        ivPokerStartNumLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stepping down goes 8 to 6 to 4; from 4 the result 2 is below 4, so the count
                    // wraps to 8.
                    int num = pokerNum - 2;
                    if (num < 4) {
                        pokerNum = 8;
                    } else {
                        pokerNum = num;
                    }
                    tvPokerStartNum.setText("" + pokerNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ivPokerStartNumRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stepping up goes 4 to 6 to 8; from 8 the result 10 is above 8, so the count
                    // wraps to 4.
                    int num = pokerNum + 2;
                    if (num > 8) {
                        pokerNum = 4;
                    } else {
                        pokerNum = num;
                    }
                    tvPokerStartNum.setText("" + pokerNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The id and seat strings are empty here because this dialog only chooses a
                    // count.
                    callback.onPokerStart(pokerNum, "", "");
                }
                // Runs even when callback is null, so confirm always closes the dialog.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback is made on cancel, so the caller only learns of confirmed counts.
                dismiss();
            }
        });
        setContentView(view);
    }


    @Override
    public void onStart() {
        super.onStart();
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
            // Reset on every start, so reopening the dialog discards the count chosen last time.
            pokerNum = 8;
            tvPokerStartNum.setText("" + pokerNum);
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
