/*
 * Holds a room JSON string and an int noviceType; the only constructor sets roomjson alone, so
 * noviceType stays 0 until setNoviceType is called.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:显示新手引导
 */

public class ShowNewChatRoomDialogEvent {

    public ShowNewChatRoomDialogEvent(String roomjson) {
        this.roomjson = roomjson;
    }

    public int getNoviceType() {
        return noviceType;
    }

    public String getRoomjson() {
        return roomjson;
    }

    public void setNoviceType(int noviceType) {
        this.noviceType = noviceType;
    }

    public void setRoomjson(String roomjson) {
        this.roomjson = roomjson;
    }

    public int noviceType;
    public String roomjson;

}
