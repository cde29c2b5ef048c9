/*
 * Wraps a room's id, icon, info text and name as a ROOM (type 1) custom attachment, mapping each
 * field to a JSON key of the same name in both directions.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 创建房间消息
 */
public class CreateRoomAttachment extends CustomAttachment {

    public String roomId;
    public String roomIcon;
    public String roomInfo;
    public String roomName;

    public CreateRoomAttachment() {
        super(CustomAttachmentType.ROOM);
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public JSONObject packData() {
        // Through toJson this object ends up under "data" beside "type":1, which is what lets the
        // parser route it back to this class.
        JSONObject object = new JSONObject();
        object.put("roomIcon", roomIcon);
        object.put("roomId", roomId);
        object.put("roomName", roomName);
        object.put("roomInfo", roomInfo);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // Each key is read on its own. A missing one leaves only that field null while the others
        // still fill.
        roomId = data.getString("roomId");
        roomName = data.getString("roomName");
        roomIcon = data.getString("roomIcon");
        roomInfo = data.getString("roomInfo");
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
