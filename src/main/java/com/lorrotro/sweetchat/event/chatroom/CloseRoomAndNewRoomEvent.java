/*
 * Carries two room id strings, the old one and the new one. Both are set together in the
 * constructor and can be read or replaced through public fields or accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class CloseRoomAndNewRoomEvent {
    public String old_roomid;//房间号
    public String is_new_roomid;//房间号

    /**
     * old_roomid comes first. Both are Strings, so swapped arguments compile without error and
     * reverse the meaning of the event.
     */
    public CloseRoomAndNewRoomEvent(String old_roomid, String is_new_roomid) {
        this.old_roomid = old_roomid;
        this.is_new_roomid = is_new_roomid;
    }

    public String getIs_new_roomid() {
        return is_new_roomid;
    }

    public String getOld_roomid() {
        return old_roomid;
    }

    public void setIs_new_roomid(String is_new_roomid) {
        this.is_new_roomid = is_new_roomid;
    }

    public void setOld_roomid(String old_roomid) {
        this.old_roomid = old_roomid;
    }
}
