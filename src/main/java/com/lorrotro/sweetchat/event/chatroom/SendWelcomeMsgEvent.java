/*
 * Wraps the UserModel of the user a welcome message is meant for; the field is public and can also
 * be replaced through the setter.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.user.UserModel;

/**
 * 发送欢迎语事件
 */

public class SendWelcomeMsgEvent {

    public UserModel toUserInfo;

    public SendWelcomeMsgEvent(UserModel toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public UserModel getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(UserModel toUserInfo) {
        this.toUserInfo = toUserInfo;
    }
}
