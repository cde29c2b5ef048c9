/*
 * Shows a confirmation dialog before a room is created. It displays a tip built from a string
 * resource and the music name. Cancel notifies the optional listener and closes. Confirm posts a
 * ReadyCreateRoomEvent, notifies the listener and closes. No network call is made, which is why
 * initCallback is empty. The window setup in onCreate and show matches the other dialogs in this
 * package.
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
import com.lorrotro.sweetchat.callback.CreateRoomCallBack;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.EventUtil;

public class HCreateRoomDialog
        extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.create_room_rl_ok)
    public RelativeLayout rlOk;

    @Bind(R.id.create_room_tv_tips_id)
    public TextView mCreateRoomTipsTv;

    public View contentView;

    /**
     * Optional listener. It may be set through setCallBack after construction, since both click
     * handlers read the field when clicked and skip it when null.
     */
    public CreateRoomCallBack callBack;

    public void setCallBack(CreateRoomCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initCallback() {
    }

    public HCreateRoomDialog(@NonNull BaseActivity activity, UserModel userModel, String musicName) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_create_room_dialog, null);
        ButterKnife.bind(this, contentView);
        String createTips = activity.getResources().getString(R.string.jinruwodefangjianton_ae94f23f096f81656c7eeeabf801d658);
        // musicName is the only argument passed to String.format for the resource text.
        String createTipsStr = String.format(createTips, musicName);
        mCreateRoomTipsTv.setText(createTipsStr);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tells the listener before the dialog closes. Touching outside or pressing
                // back closes the dialog without calling it.
                if (callBack != null) {
                    callBack.onCreateCancel();
                }
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the listener runs, so event subscribers hear about
                // the confirm first.
                EventUtil.post(new ReadyCreateRoomEvent(activity, true));
                if (callBack != null) {
                    callBack.onCreateConfirm();
                }
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early without setting the content view when the activity has no window.
        if (activity.getWindow() == null) {
            return;
        }
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.setContentView(contentView);

    }

    @Override
    public void show() {
        // Centers the dialog with full width and content height, and clears the focus flags after
        // the base show.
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
