/*
 * Event carrying one roomid string, set at construction and read through getRoomid.
 */
package com.lorrotro.sweetchat.event;

public class NoticeMainActivityRoomidEvent {
    public String roomid;

    public NoticeMainActivityRoomidEvent(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomid() {
        return roomid;
    }
}
