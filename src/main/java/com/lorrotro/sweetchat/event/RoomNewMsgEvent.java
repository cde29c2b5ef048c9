/*
 * Event wrapping one UserModel, stored by reference and returned unchanged by getUserModel.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.user.UserModel;

public class RoomNewMsgEvent {
    public UserModel userModel;

    public RoomNewMsgEvent(UserModel userModel) {
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
