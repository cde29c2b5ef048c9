/*
 * Pairs a type string with a nested RoomModel for a room banner message.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * 房间横幅消息
 */
public class ComeRoomModel extends BaseModel{

    /**
     * type : 1
     * room_info : {"room_id":"111036","room_profile":"tttt","room_logo":"","room_name":"","room_status":"0","family_id":"16","room_cover":""}
     */

    public String type;
    /**
     * A nested RoomModel, null until assigned, so check it before reading room details.
     */
    public RoomModel room_info;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }
}
