/*
 * A bottom-anchored, full-screen dialog for a chat room notice, with a title, the notice text and
 * an image view. onCreate installs rootView as the content and lets a back press or an outside tap
 * close it. show then pins the window to the bottom with the action-sheet animation.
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

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HRoomNoticeDialog extends BaseDialog {

    @Bind(R.id.iv_fb)
    ImageView ivFb;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;
    private View rootView;

    /**
     * Being protected, it can only be called from subclasses or this package. It passes the
     * activity to BaseDialog.
     */
    protected HRoomNoticeDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no activity window, the content view is left unset.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);//点击外部消失
        setCancelable(true);

        setContentView(rootView);
    }

    @Override
    public void show() {
        // super.show() runs first, so onCreate has already set the content before the window is
        // positioned and sized.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        //设置充满屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initCallback() {

    }
}
