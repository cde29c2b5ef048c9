/*
 * A notice dialog with a single OK button, built from dialog_ok; it cannot be cancelled, sits
 * centred and fills the screen width. The constructors inflate and bind the layout, set the notice
 * and make OK dismiss the dialog. When a callback is given, onClickOK is called first. onCreate
 * then installs the kept rootView as the content. show does nothing over a finishing activity and
 * catches any exception from showing or sizing the window.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class HOkDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_ok)
    public TextView tvOk;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(rootView);
    }

    @Override
    public void show() {
        // When the activity is finishing, show returns before super.show(), so nothing is
        // displayed.
        if (activity.isFinishing())return;
        // Any exception here is printed and dropped, so the caller gets no signal. A failure after
        // super.show() can leave the dialog shown without its centring, animation or size.
        try {
            super.show();
            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER);// 设置弹出居中
            window.setWindowAnimations(R.style.dialog_scale_anim);    //添加动画
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initCallback() {

    }

    public HOkDialog(@NonNull final BaseActivity activity, String notice, final DialogOKCallBack callback) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
        ButterKnife.bind(this, rootView);
        tvNotice.setText(notice);
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClickOK runs before dismiss, so an exception in it keeps the dialog open.
                callback.onClickOK();
                dismiss();
            }
        });
    }

    /**
     * Without a callback, OK only dismisses.
     */
    public HOkDialog(@NonNull final BaseActivity activity, String notice) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
        ButterKnife.bind(this, rootView);
        tvNotice.setText(notice);
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
