/*
 * Carries a UserModel together with a flag telling a line-up from its opposite. Both come from the
 * constructor and stay readable and writable afterwards.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.user.UserModel;

public class LineUpDownEvent {
    /**
     * The true default never survives, because the only constructor always assigns isLineUp.
     */
    public boolean isLineUp = true;
    public UserModel userModel;

    public LineUpDownEvent(boolean isLineUp, UserModel userModel) {
        this.isLineUp = isLineUp;
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public boolean isLineUp() {
        return isLineUp;
    }

    public void setLineUp(boolean lineUp) {
        isLineUp = lineUp;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
