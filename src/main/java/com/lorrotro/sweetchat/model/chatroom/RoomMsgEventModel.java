/*
 * Carries a room event as raw JSON text in msg_json together with a room id and two user ids;
 * nothing here parses or checks that text, so whoever reads it must decode it and cope with null
 * or malformed content.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 操作Bean
 */

public class RoomMsgEventModel extends BaseModel {
    public String msg_json;
    public String m_wowoid; //切换的人的用户 id
    public String send_wowoid; //送礼人

    public String getM_wowoid() {
        return m_wowoid;
    }

    public void setM_wowoid(String m_wowoid) {
        this.m_wowoid = m_wowoid;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getMsg_json() {
        return msg_json;
    }

    public void setMsg_json(String msg_json) {
        this.msg_json = msg_json;
    }

    public String roomid;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
