/*
 * Carries the RoomModel after room info has been changed, so receivers can read the updated room
 * through getRoomModel or the public field.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * 修改房间信息
 */

public class SetRoomInfoOkEvent {

    public RoomModel roomModel;

    public SetRoomInfoOkEvent(RoomModel roomModel) {
        this.roomModel = roomModel;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }
}
