/*
 * Shows a centered, full-width message dialog whose single OK area closes it. The constructor
 * inflates the layout, binds the two views, sets the text and wires the click. onCreate installs
 * the content view, and show applies gravity, animation, size and focus settings once the window
 * exists.
 */
package com.lorrotro.sweetchat.msg.dialog;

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

/**
 * desc   :提示消息的dialog
 */
public class HMsgTipsDialog extends BaseDialog {

    @Bind(R.id.ok_rel_id)
    public RelativeLayout rlOk;
    @Bind(R.id.msg_tv_tips_id)
    public TextView mMsgTipsTv;

    public View contentView;

    public HMsgTipsDialog(@NonNull BaseActivity activity, String msg) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_msg_tips_dialog, null);
        ButterKnife.bind(this, contentView);
        // The text is written at construction, before the dialog is ever shown, so each instance
        // carries one fixed message.
        mMsgTipsTv.setText(msg);
        rlOk.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host window, the content view is never set and outside-touch cancelling is not
        // configured.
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
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing these flags makes the window focusable and able to work with the input method.
        // The soft-input mode then requests a visible keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
