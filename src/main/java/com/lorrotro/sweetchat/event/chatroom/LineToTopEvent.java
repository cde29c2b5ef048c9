package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.chatroom.LineUpModel;

/**
 * Despite the field name, the payload is a LineUpModel, not a UserModel.
 */
public class LineToTopEvent {
    public LineUpModel userModel;

    public LineToTopEvent(LineUpModel userModel) {
        this.userModel = userModel;
    }

    public LineUpModel getUserModel() {
        return userModel;
    }

    public void setUserModel(LineUpModel userModel) {
        this.userModel = userModel;
    }
}
