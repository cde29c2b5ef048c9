/*
 * Asks for a room password of at least four characters and posts it as a SetRoomPwdDialogOKEvent.
 * The constructor inflates and binds the layout and wires the buttons, onCreate attaches that
 * layout, and show centers the window and opens the keyboard.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.update.InputFilterUtils;

public class HSetRoomPwdDialog extends BaseDialog {
    public View rootView;

    @Bind(R.id.et_pwd)
    public EditText etPwd;
    @Bind(R.id.tv_close)
    public TextView tvClose;
    @Bind(R.id.tv_ok)
    public TextView tvOk;

    public HSetRoomPwdDialog(@NonNull BaseActivity context) {
        super(context);
        // Inflating and binding in the constructor makes the fields usable before onCreate, which
        // only attaches rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_set_roompwd, null);
        ButterKnife.bind(this, rootView);
        // The phone input type requests a phone-style keyboard, and the filter helper is given the
        // length 4.
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilterUtils.addInputFilters(etPwd, 4);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A text of three characters such as 123 only shows a toast and keeps the dialog
                // open, while 1234 is posted and the dialog closes.
                if (etPwd.getText().toString().length() < 4) {
                    showToast(activity.getStrRes(R.string.mimabudexiaoyu4weish_364221bdebca91fc99f057e046e05bda));
                } else {
                    EventUtil.post(new SetRoomPwdDialogOKEvent(etPwd.getText().toString()));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null)
            return;
        // Not cancelable, so only the two buttons close the dialog.
        setCancelable(false);
        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        w.setWindowAnimations(R.style.dialog_scale_anim);
        w.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the window take focus and show the input method, which the
        // visible soft input mode then requests.
        w.clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        w.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
