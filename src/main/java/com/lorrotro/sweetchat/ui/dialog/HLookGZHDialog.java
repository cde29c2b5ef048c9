/*
 * Shows a centered notice with one OK button. The constructor inflates and binds the layout,
 * writes the notice text and wires OK to run the callback and then close the dialog. show() does
 * nothing while the activity is finishing, and only logs any exception thrown while showing.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class HLookGZHDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.tv_ok)
    public TextView tvOk;

    public View rootView;


    /**
     * callback is used on every OK tap, so a null callback fails at that tap.
     */
    public HLookGZHDialog(@NonNull BaseActivity activity, String notice, DialogOKCallBack callback) {
        super(activity);

        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_look_gzh, null);
        ButterKnife.bind(this, rootView);

        tvNotice.setText(notice);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                callback.onClickOK();
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Showing a dialog on a finishing activity can throw a bad-token error, so that case is
        // skipped, and any other failure is only printed.
        if (!activity.isFinishing()) {
            try {
                super.show();
                Window dialogWindow = this.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(com.lorrotro.sweetchat.R.style.dialog_scale_anim);
                dialogWindow.setLayout(-1, -2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
