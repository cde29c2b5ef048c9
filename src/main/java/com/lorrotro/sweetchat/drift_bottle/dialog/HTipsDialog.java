/*
 * Shows a centered confirm/cancel dialog with a message, built from the drift_bottle_tips_dialog
 * layout. The constructor inflates and binds the layout, fills in the message and attaches both
 * button listeners. onCreate later installs that same view as the dialog content, and show()
 * restyles the window each time the dialog appears. Each button dismisses the dialog and then
 * reports the choice to the supplied OnResultCallBack.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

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

public class HTipsDialog extends BaseDialog {

    @Bind(R.id.tv_notice)//提示内容
    public TextView tvNotice;

    @Bind(R.id.delete_msg_cancel)
    public RelativeLayout rlCancel;

    @Bind(R.id.delete_msg_ok)
    public RelativeLayout rlOk;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the owning activity has no window, the method returns before the content view and the
        // cancel behavior are set.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        // These window settings run after super.show(), so they are applied again on every show.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //允许弹窗获取焦点并弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to appear when the dialog window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public HTipsDialog(@NonNull BaseActivity activity,String content,final OnResultCallBack callback) {
        super(activity);
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.drift_bottle_tips_dialog, null);
        // Binding has to come before tvNotice and the two buttons are used below, because those
        // fields stay null until then.
        ButterKnife.bind(this,contentView);

        tvNotice.setText(content);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback is called without a null check, so a null callback crashes the
                // click after the dialog has been dismissed.
                callback.onCancel();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onConfirm();
            }
        });
    }

    @Override
    public void initCallback() {

    }

    public interface OnResultCallBack{
        void onCancel();
        void onConfirm();
    }
}
