/*
 * Event object wrapping one RoomModel, which is stored as given and returned by the getter; the
 * field is also public.
 */
package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

public class EventCreateRoom {
    public RoomModel mRoomModel;

    public EventCreateRoom(RoomModel model) {
        this.mRoomModel = model;
    }

    public RoomModel getRoomModel() {
        return mRoomModel;
    }
}
