/*
 * Hands over the RoomModel to show as a small room; it holds only that reference and adds no logic
 * of its own.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * 显示小房间
 */
public class ShowSmallRoomEvent {

    public RoomModel roomModel;

    public ShowSmallRoomEvent(RoomModel roomModel) {
        this.roomModel = roomModel;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }
}
