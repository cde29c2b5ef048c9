/*
 * A confirm dialog with a notice text and OK and Cancel buttons that report to a DialogOKCallBack.
 * It cannot be cancelled, sits centred and fills the screen width. Each constructor inflates
 * dialog_ok_cancel, binds its views into the public fields, sets the texts it was given and wires
 * both buttons. onCreate later installs the inflated rootView as the content, and show sets
 * gravity, animation and size on the window. Construction must therefore finish before onCreate
 * runs, since onCreate reads rootView.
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

public class HOkAndCancelDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;

    /**
     * Inflated with no parent in every constructor and kept here so onCreate can set it as the
     * content view; all bound fields point into this tree.
     */
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, onCreate returns before setContentView, so the dialog
        // gets no content.
        if (activity.getWindow() == null) {
            return;
        }
        // Neither a touch outside nor the back key closes the dialog; the user closes it through
        // the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        // Repeats the onCreate setting after super.show(), which runs onCreate on the first show.
        setCancelable(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);// 设置弹出居中
        window.setWindowAnimations(R.style.dialog_scale_anim);    //添加动画
        // Width fills the screen and height wraps the content; this is applied after super.show(),
        // so the content view is already set.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }

    /**
     * Only the notice is set; the OK and Cancel labels keep the text from the layout.
     */
    public HOkAndCancelDialog(@NonNull final BaseActivity activity, String notice, final DialogOKCallBack callback) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok_cancel, null);
        ButterKnife.bind(this, rootView);

        tvNotice.setText(notice);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses before calling onClickCancel, while OK calls onClickOK before
                // dismissing, so an exception in onClickOK leaves the dialog open.
                dismiss();
                callback.onClickCancel();

            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickOK();
                dismiss();
            }
        });
    }

    /**
     * Also sets the OK label; the Cancel label keeps the layout text.
     */
    public HOkAndCancelDialog(@NonNull final BaseActivity activity, String notice, String oktext, final DialogOKCallBack callback) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok_cancel, null);
        ButterKnife.bind(this, rootView);

        tvNotice.setText(notice);
        tvOktext.setText(oktext);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onClickCancel();

            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickOK();
                dismiss();
            }
        });
    }

    /**
     * Sets all three texts. The callback must not be null, because both click handlers call it
     * without a check.
     */
    public HOkAndCancelDialog(@NonNull final BaseActivity activity, String notice, String oktext, String canceltext, final DialogOKCallBack callback) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_ok_cancel, null);
        ButterKnife.bind(this, rootView);

        tvNotice.setText(notice);
        tvOktext.setText(oktext);
        tvCanceltext.setText(canceltext);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onClickCancel();

            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickOK();
                dismiss();
            }
        });
    }

}
