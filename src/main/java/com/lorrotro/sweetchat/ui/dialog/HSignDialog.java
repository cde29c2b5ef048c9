/*
 * Base for a centered, full-screen sign-in dialog that back presses and outside taps can close. It
 * declares the bound views and the contentView that onCreate attaches, but it never inflates or
 * binds anything itself. A subclass must set contentView and bind the fields before the dialog is
 * shown, or onCreate passes a null view.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HSignDialog extends BaseDialog {
    @Bind(R.id.tv_sign_day)
    public TextView tvSignDay;
    @Bind(R.id.tv_today)
    public TextView tvToday;
    @Bind(R.id.iv_today)
    public ImageView ivToday;
    @Bind(R.id.tv_today_num)
    public TextView tvTodayNum;
    @Bind(R.id.tv_continue_sign)
    public TextView tvContinueSign;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.iv_go_sign)
    public ImageView ivGoSign;
    @Bind(R.id.rl_bg)
    public RelativeLayout rlBg;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;
    /**
     * Set by a subclass; onCreate hands it to setContentView.
     */
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity has no window, setup stops before the cancel flags and the content are
        // applied.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void show() {
        // The window is fetched after super.show(), once the dialog has been created and its
        // window holds the content.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Protected, so only subclasses can construct it; they pass the activity it shows on.
     */
    protected HSignDialog(@NonNull BaseActivity activity) {
        super(activity);
    }
}
