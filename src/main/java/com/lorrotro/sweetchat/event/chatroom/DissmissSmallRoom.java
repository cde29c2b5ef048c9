/*
 * Carries one room id string, given to the constructor and read through getRoomid.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class DissmissSmallRoom {
    public String roomid;

    public DissmissSmallRoom(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomid() {
        return roomid;
    }
}
