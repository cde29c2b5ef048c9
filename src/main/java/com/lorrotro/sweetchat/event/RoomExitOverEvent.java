/*
 * Holds two room id strings, old_roomid and is_new_roomid, both set by one constructor and each
 * replaceable afterwards.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:退出房间完成
 */

public class RoomExitOverEvent {

    public String old_roomid;
    public String is_new_roomid;

    /**
     * Both parameters are Strings, so passing them in swapped order still compiles without
     * complaint.
     */
    public RoomExitOverEvent(String old_roomid, String is_new_roomid) {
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
