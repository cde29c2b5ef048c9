/*
 * Asks for a room password and checks it locally against the RoomModel's password, then reports
 * the result through DialogOKCallBack. The layout is inflated and bound in the constructor, so the
 * views and click handlers exist before show(); onCreate only installs that prepared view. show()
 * sizes the window and brings up the soft keyboard. Every exit goes through dismiss(), which also
 * hides the keyboard.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.EventUtil;

/**
 * 输入密码弹框
 */
public class HInputRoomPwdDialog extends BaseDialog {

    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;
    @Bind(R.id.et_pwd)
    public EditText etPwd;
    @Bind(R.id.iv_ok)
    public ImageView ivOk;

    public View rootView;

    /**
     * callback is used on every close tap, and model on an OK tap with four or more characters; a
     * null value fails only when that tap happens.
     */
    public HInputRoomPwdDialog(@NonNull BaseActivity activity, RoomModel model, DialogOKCallBack callback) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_input_roompwd, null);
        ButterKnife.bind(this, rootView);
        // The phone input type brings up a number-style keypad for the password.
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before onClickCancel runs, so the callback runs with the
                // dialog already dismissed.
                EventUtil.post(new SetRoomPwdDialogEvent("", false));
                dismiss();
                callback.onClickCancel();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the entry "123" has length 3, so only the too-short toast shows; the
                // dialog closes and the callback gets neither OK nor cancel.
                if (etPwd.getText().toString().length() < 4) {
                    showToast(HInputRoomPwdDialog.this.activity.getStrRes(R.string.mimabudexiaoyu4weish_364221bdebca91fc99f057e046e05bda));
                    dismiss();
                } else {
                    // A null stored password never matches, because String.equals(null) is false,
                    // so the wrong-password toast shows.
                    if (etPwd.getText().toString().equals(model.getPassword())) {
                        callback.onClickOK();
                    } else {
                        showToast(HInputRoomPwdDialog.this.activity.getStrRes(R.string.mimacuowu_71d48045000c96c9e485c9ec2315c272));
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null) return;
        // Turns off the Back key and touches outside, so the close button and OK are the only ways
        // out.
        setCancelable(false);
        setContentView(rootView);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(com.lorrotro.sweetchat.R.style.dialog_scale_anim);
        // -1 and -2 stand for MATCH_PARENT width and WRAP_CONTENT height.
        dialogWindow.setLayout(-1, -2);
        // Clearing these flags lets the window take focus and reach the input method, which the
        // visible soft-input mode below needs to open the keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                .FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideKeyboard();
    }

    public final void hideKeyboard() {
        // Any exception is caught and printed, so a failure to hide the keyboard never stops
        // dismissal.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getWindow() != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
