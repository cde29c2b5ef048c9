/*
 * Shows a help panel for one of three games near the bottom of the screen, styled by an integer
 * type and filled with caller-supplied title and body text. Callers set type, title and info
 * before the first show, because onCreate reads them once while it inflates and binds the layout.
 * onCreate also subscribes the dialog to game events, and each subscriber closes the dialog while
 * it is showing. dismiss then unbinds the views and unsubscribes the dialog. onStart stretches the
 * window to full width and raises it above the bottom edge.
 */
package com.lorrotro.sweetchat.room.ten;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.event.GameTenEndEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HGameTenHelpDialog extends Dialog {

    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.iv_one)
    public ImageView ivOne;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_info)
    public TextView tvInfo;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    @Bind(R.id.iv_three)
    public ImageView ivThree;
    @Bind(R.id.iv_two)
    public ImageView ivTwo;

    public BaseActivity activity;
    /**
     * Read only in onCreate. Values 1, 2 and 3 each pick a background, a selected state for the
     * close button and one image to make visible. Any other value leaves the layout's defaults.
     */
    public int type;
    public String title;
    public String info;

    public HGameTenHelpDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This String overload is chosen over Dialog's CharSequence version for String arguments. It
     * only stores the text for tvTitle and does not set a window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * The window closes first, and then the views are unbound and the dialog is unsubscribed. An
     * exception from either cleanup step is printed and ignored, so the dismissal still stands.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            ButterKnife.unbind(this);
            EventUtil.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. The isShowing check keeps a dialog that is not showing from
     * running dismiss and its cleanup.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameInviteEvent(GameInviteEvent event) {
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameTenEndEvent(GameTenEndEvent event) {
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
        setCanceledOnTouchOutside(true);
        // requestFeature has to run before setContentView at the end of this method, which is why
        // the window setup comes first. The transparent background lets the layout's own drawable
        // set the visible shape.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_game_ten_help, null);
        // Binding, subscribing and styling share one try block. If any of them throws, the stack
        // trace is printed, the remaining steps are skipped, and setContentView below still shows
        // the unstyled layout.
        try {
            ButterKnife.bind(this, contentView);
            EventUtil.register(this);
            // Example: type 2 gives the plate_help_bg background, an unselected close button and a
            // visible ivTwo.
            switch (type) {
                case 1:
                    rlAll.setBackgroundResource(R.drawable.ten_shimaio_bg);
                    ivClose.setSelected(true);
                    ivOne.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rlAll.setBackgroundResource(R.drawable.plate_help_bg);
                    ivClose.setSelected(false);
                    ivTwo.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rlAll.setBackgroundResource(R.drawable.dice_start_bg);
                    ivClose.setSelected(false);
                    ivThree.setVisibility(View.VISIBLE);
                    break;
            }
            // String concatenation turns a null title into the text "null". The same holds for
            // info below.
            tvTitle.setText("" + title);
            // Alignment follows LanguageUtil.isRtl(): right when it returns true, left otherwise.
            if (LanguageUtil.isRtl()) {
                tvInfo.setGravity(Gravity.RIGHT);
            } else {
                tvInfo.setGravity(Gravity.LEFT);
            }
            tvInfo.setText("" + info);
            // The close button goes through the overridden dismiss, so a tap also unbinds the
            // views and unsubscribes the dialog.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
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
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutparams = window.getAttributes();
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With BOTTOM gravity, y moves the window up from the bottom edge. dp2px converts 50dp
            // to pixels for the screen density.
            layoutparams.y = SizeUtils.dp2px(50);
            layoutparams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutparams);
        }
    }
}
