/*
 * Shows a centred, full-width dialog whose content is whatever view rootView holds, with bound
 * fields for a title, a description, three image and text pairs, and several buttons and button
 * rows. onCreate sets that content and lets the back press or an outside touch cancel the dialog.
 * show then places, animates and sizes the window. initCallback is empty, so this dialog sets up
 * no network callback.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HDefPayOverDialog extends BaseDialog {

    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_des)
    public TextView tvDes;
    @Bind(R.id.iv_1)
    public ImageView iv1;
    @Bind(R.id.tv_1)
    public TextView tv1;
    @Bind(R.id.iv_2)
    public ImageView iv2;
    @Bind(R.id.tv_2)
    public TextView tv2;
    @Bind(R.id.iv_3)
    public ImageView iv3;
    @Bind(R.id.tv_3)
    public TextView tv3;
    @Bind(R.id.btn_ok)
    public TextView btnOk;
    @Bind(R.id.ll_btn_on_mic)
    public LinearLayout llBtnOnMic;
    @Bind(R.id.btn_mic_up)
    public TextView btnMicUp;
    @Bind(R.id.btn_no_mic_ok)
    public TextView btnNoMicOk;
    @Bind(R.id.ll_btn_no_mic)
    public LinearLayout llBtnNoMic;
    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;

    /**
     * This must hold a view before onCreate runs, because onCreate makes it the dialog's content.
     */
    public View rootView;

    protected HDefPayOverDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, the dialog is left with no content and no cancel
        // settings.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(rootView);
    }

    @Override
    public void show() {
        // Nothing happens while the activity is finishing. Gravity, animation and layout are set
        // after super.show() so that they apply to the window as shown. Any exception is printed
        // and swallowed.
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window dialogWindow = getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void initCallback() {
    }

}
