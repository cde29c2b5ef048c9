/*
 * Confirmation dialog that shows a caller-supplied message with Cancel and OK areas. The layout is
 * inflated and bound in the constructor so the message and click listeners can be set at once.
 * onCreate then attaches that view, and show styles the window as a centred, full-width, scaling
 * popup. OK calls ExitMsgCallBack.onExit and then dismisses, while Cancel only dismisses.
 */
package com.lorrotro.sweetchat.friend.dialog;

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
import com.lorrotro.sweetchat.friend.inter.ExitMsgCallBack;

public class HExitMsgDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.delete_msg_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.delete_msg_ok)
    public RelativeLayout rlOk;

    /**
     * Inflated once in the constructor and reused as the content view in onCreate.
     */
    public View dialogView;

    public HExitMsgDialog(@NonNull BaseActivity activity, final String strTitle, final ExitMsgCallBack exitMsgCallBack) {
        super(activity);
        dialogView= LayoutInflater.from(activity).inflate(R.layout.dynamics_dialog_exit_msg, null);
        // Must run before the fields are used on the next lines, since it is what fills them.
        ButterKnife.bind(this, dialogView);

        tvNotice.setText(strTitle);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss; a null callback would throw on tap.
                exitMsgCallBack.onExit();
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, this returns before setContentView, so the dialog gets no
        // content.
        if(activity.getWindow()==null){
            return;
        }
        // Touching outside or pressing back dismisses the dialog, the same as Cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        super.show();
        // Window settings are applied after super.show, so each show resets gravity, animation and
        // size.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        //与屏幕同宽
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT  );
        // Clearing these flags lets the dialog window take focus and work with the input method,
        // and the next line asks for the soft keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initCallback() {

    }
}
