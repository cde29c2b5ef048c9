/*
 * Mutable holder of one RoomModel: set by the constructor or setter, read by the getter; unlike
 * EventCreateRoom, the model can be swapped later.
 */
package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

public class EventCreateRoomTest {
    public RoomModel mRoomModel;

    public EventCreateRoomTest(RoomModel mRoomModel) {
        this.mRoomModel = mRoomModel;
    }

    public RoomModel getmRoomModel() {
        return mRoomModel;
    }

    public void setmRoomModel(RoomModel mRoomModel) {
        this.mRoomModel = mRoomModel;
    }
}
