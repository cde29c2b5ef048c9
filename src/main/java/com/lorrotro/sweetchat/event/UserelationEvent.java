/*
 * Carries one UserModel in the public topUserModel field. It is stored by reference, so a reader
 * sees the very object the sender passed in.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.user.UserModel;

public class UserelationEvent {
    public UserModel topUserModel;

    public UserelationEvent(UserModel topUserModel) {
        this.topUserModel = topUserModel;
    }

    public UserModel getTopUserModel() {
        return topUserModel;
    }

    public void setTopUserModel(UserModel topUserModel) {
        this.topUserModel = topUserModel;
    }
}
