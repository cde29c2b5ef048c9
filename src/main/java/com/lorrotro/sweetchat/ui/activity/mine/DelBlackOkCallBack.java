/*
 * Answers the del-black dialog: OK calls the activity's acceptFriendRequest with the user id held
 * by DelBlackClickListener, and Cancel does nothing.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class DelBlackOkCallBack implements DialogOKCallBack {
    DelBlackClickListener outer;

    DelBlackOkCallBack(DelBlackClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClickOK() {
        outer.activity.acceptFriendRequest(outer.userId);
    }

    @Override
    public void onClickCancel() {
    }
}
