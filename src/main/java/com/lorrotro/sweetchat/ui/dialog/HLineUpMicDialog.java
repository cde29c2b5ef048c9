/*
 * Presents a queue list as a bottom-anchored dialog. onCreate installs rootView as content, the
 * generated ViewBinder fills the view fields, and show() pins the window to the bottom, covers the
 * full screen and applies the action-sheet animation style.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HLineUpMicDialog extends BaseDialog {
    /**
     * Must hold the inflated layout before the dialog is first created, since onCreate passes it
     * straight to setContentView.
     */
    public View rootView;

    @Bind(R.id.tv_lineup_num)
    public TextView tvLineupNum;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_btn_lineup)
    public TextView tvBtnLineup;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;
    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;

    public boolean loaded;

    /**
     * Protected, so only code in this package or in subclasses can create instances.
     */
    protected HLineUpMicDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, the content is never set.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(rootView);
    }

    @Override
    public void initCallback() {
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Both dimensions are MATCH_PARENT, so the window spans the whole screen and
        // Gravity.BOTTOM decides where the content sits.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

}
