/*
 * Pairs an HMainActivity reference with a RoomModel in one mutable holder. The constructor stores
 * both references as given, with no null check. Both fields are public and also reachable through
 * getters and setters, so either can be read or replaced directly.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;

/**
 * function:  传递主页的mainActivity到聊天室
 */
public class PushMainActivityContextEvent {
    public HMainActivity mainActivity;
    public RoomModel roomModel;

    public PushMainActivityContextEvent(HMainActivity mainActivity, RoomModel roomModel) {
        this.mainActivity = mainActivity;
        this.roomModel = roomModel;
    }

    public HMainActivity getMainActivity() {
        return mainActivity;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    public void setMainActivity(HMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }
}
