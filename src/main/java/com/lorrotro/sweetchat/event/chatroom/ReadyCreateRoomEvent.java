/*
 * Carries the activity that asked to create a room, plus a room type, a room JSON string and a
 * send-message flag, as a plain mutable holder. Three constructors set different subsets of these,
 * and room_json starts null and is filled only through setRoom_json.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * 创建房间事件
 */

public class ReadyCreateRoomEvent {

    public BaseActivity context;
    public String room_json;
    public boolean mSendMsg;
    public int roomType;

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public ReadyCreateRoomEvent(BaseActivity context) {
        this.context = context;
        roomType = 0;
        mSendMsg = false;
    }

    public ReadyCreateRoomEvent(BaseActivity context, int roomType) {
        this.context = context;
        mSendMsg = false;
        this.roomType = roomType;
    }



    /**
     * Unlike the other two constructors, this one does not assign roomType, so it keeps Java's
     * default of 0 and the result differs from the first constructor only in mSendMsg.
     */
    public ReadyCreateRoomEvent(BaseActivity context, boolean mSendMsg) {
        this.context = context;
        this.mSendMsg = mSendMsg;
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

    public boolean ismSendMsg() {
        return mSendMsg;
    }

    public void setmSendMsg(boolean mSendMsg) {
        this.mSendMsg = mSendMsg;
    }

    public boolean getSendMsg() {
        return mSendMsg;
    }

}
