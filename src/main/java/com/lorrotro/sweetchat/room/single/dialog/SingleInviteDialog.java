package com.lorrotro.sweetchat.room.single.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleInviteCallBack;

/**
 * An incoming one-to-one call invite: shows who invites; OK takes the call, Cancel turns it down.
 * update() points a showing dialog at a newer invite.
 * In the callback BaseActivity hands it, onInviteDecline is the handler that takes the call (it
 * leaves the current room and asks for the call with the inviter, user_name carrying the invited
 * user's id) and onInviteAccept the one that only reports the user free again (status "1").
 */
public class SingleInviteDialog extends AlertDialog {
    public String userId;
    public String toUserId;
    public String nickname;
    public SingleInviteCallBack callBack;

    public SingleInviteDialog(BaseActivity activity) {
        super(activity);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onInviteDecline(userId, nickname, toUserId);
                }
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onInviteAccept(userId, nickname, toUserId);
                }
            }
        });
    }

    public void update(String userId, String toUserId, String nickname, SingleInviteCallBack callBack) {
        setUserId(userId);
        setToUserId(toUserId);
        setNickname(nickname);
        setCallBack(callBack);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        setMessage(nickname);
    }

    public void setCallBack(SingleInviteCallBack callBack) {
        this.callBack = callBack;
    }
}
