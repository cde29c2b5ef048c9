/*
 * Pairs the activity that asks to join a room with the room's JSON text, both set by the one
 * constructor and changeable through setters.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * 加入房间事件
 */

public class ReadyJoinRoomEvent {

    public BaseActivity context;
    public String room_json;

    /**
     * Neither argument is checked, so a null context or room_json is stored as given.
     */
    public ReadyJoinRoomEvent(BaseActivity context, String room_json) {
        this.context = context;
        this.room_json = room_json;
    }

    public BaseActivity getContext() {
        return context;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }

    public String getRoom_json() {
        return room_json;
    }

    public void setRoom_json(String room_json) {
        this.room_json = room_json;
    }
}
