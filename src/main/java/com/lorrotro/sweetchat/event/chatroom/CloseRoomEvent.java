/*
 * Carries one flag, isNeedShowMainActivity, given to the constructor. The getter reads it and
 * setNeedShowMainActivity overwrites it.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class CloseRoomEvent {
    public boolean isNeedShowMainActivity;

    public CloseRoomEvent(boolean isNeedShowMainActivity) {
        this.isNeedShowMainActivity = isNeedShowMainActivity;
    }

    public boolean isNeedShowMainActivity() {
        return isNeedShowMainActivity;
    }

    public void setNeedShowMainActivity(boolean needShowMainActivity) {
        isNeedShowMainActivity = needShowMainActivity;
    }
}
