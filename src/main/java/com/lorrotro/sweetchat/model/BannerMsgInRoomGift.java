/*
 * Holds the details of one gift banner inside a room: gift icon and name, sender nickname, room id
 * and name, and an int quantity. All values are reachable through public fields or matching
 * accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 房间横幅赠送礼物消息
 */
public class BannerMsgInRoomGift extends BaseModel{


    /**
     * gift_icon :
     * gift_name : 荧光魔手
     * nickname :
     * room_id : 113605
     * room_name :
     * quantity : 1
     */

    public String gift_icon;
    /**
     * Each string field is null until assigned.
     */
    public String gift_name;
    public String nickname;
    /**
     * room_id is stored as a String even though the sample value is numeric. Compare it as text,
     * not as a number.
     */
    public String room_id;
    public String room_name;

    /**
     * Reads quantity, which is declared below. As an int, it is 0 when never set.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int quantity;

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
