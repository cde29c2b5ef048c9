/*
 * Shows a confirmation before a message is deleted, with caller-supplied text. The constructor
 * inflates and binds the layout, sets the text, and wires the buttons. Cancel only closes. Ok
 * calls the delete callback and then closes. onCreate sets the inflated view as content, and show
 * sets up the window as in the other dialogs in this package.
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
import com.lorrotro.sweetchat.msg.inter.DeleteMsgCallBack;

public class HDeleteMsgDialog
        extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.delete_msg_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.delete_msg_ok)
    public RelativeLayout rlOk;

    public View contentView;

    @Override
    public void initCallback() {
    }

    public HDeleteMsgDialog(@NonNull BaseActivity activity, String text, DeleteMsgCallBack callBack) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_delete_msg_dialog, null);
        ButterKnife.bind(this, contentView);
        // The notice text is set at construction and never changed afterwards.
        tvNotice.setText(text);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The callBack parameter is captured by the listener and never null-checked, so it must be
        // non-null. delete runs before the dialog is dismissed.
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.delete();
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView when the activity has no window, which leaves the dialog
        // empty.
        if (activity.getWindow() == null) {
            return;
        }
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.setContentView(contentView);

    }

    @Override
    public void show() {
        // Window adjustments come after the base show: centered, full width, content height, scale
        // animation.
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
        dialogWindow.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
