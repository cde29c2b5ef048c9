/*
 * Model with four string fields, wowo_id, icon_url, nickname and room_id, exposed both directly
 * and through plain getters and setters, extending BaseModel.
 */
package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.base.BaseModel;

public class OpenRoomPeople extends BaseModel {
    public String wowo_id;
    public String icon_url;
    public String nickname;
    /**
     * room_id is held as a String, so id comparisons must use equals rather than ==.
     */
    public String room_id;

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }
}
