/*
 * Shows one PlateUserModel's nickname, number and icon in a dialog near the bottom of the screen,
 * then closes itself after 4000 ms unless the close button, an outside tap, or a game invite or
 * plate-end event closes it sooner. The auto-close is a Handler runnable posted in onCreate.
 * Before unbinding the views and leaving the event bus, dismiss clears everything still pending on
 * that Handler, so the timer cannot fire after the dialog is gone.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示一个静态的弹框
 */
public class HPlateResultDialog extends Dialog {

    private BaseActivity activity;

    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    /**
     * Created on the main thread in onCreate, so its runnable runs there too; set back to null
     * once dismiss has cleared it.
     */
    private Handler handler;

    /**
     * Read only in onCreate; when null the views keep their layout defaults, while the close
     * button and the timer still work.
     */
    private PlateUserModel user;

    public HPlateResultDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setUser(PlateUserModel user) {
        this.user = user;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (handler != null) {
                // Passing null removes every pending callback and message on this Handler,
                // including the 4000 ms auto-close; nulling the field makes a later dismiss skip
                // this step.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent gameInviteEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gamePlateEndEvent(GamePlateEndEvent gamePlateEndEvent) {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_plate_result, null);
        // Views have to be bound before the fields below are read.
        ButterKnife.bind(this, rootView);
        EventUtil.register(this);
        try {
            if (user != null) {
                tvName.setText(user.getNickname());
                tvNum.setText(user.getAll_coin_num());
                GlideUtils.loadUrl(activity, user.getIcon_url(), ivPhoto);
            }
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Whichever path closes the dialog first runs dismiss, which removes this runnable if
            // it has not fired yet.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // BOTTOM gravity with a y of 50dp places the dialog 50dp above the bottom edge, the
            // same placement the rank dialog uses.
            lp.y = SizeUtils.dp2px(50F);
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }
}
