/*
 * Carries the data for one gift message: sender and receiver nicknames, the gift's name and small
 * icon, and counts. They are stored in public fields with getters and setters that only copy
 * values.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class OneGiftMsgModel extends BaseModel {
    public String m_nickname;
    public String to_nickname;
    public String gift_name;
    public String gift_small_icon;
    /**
     * gift_num and to_num are stored separately and never combined here.
     */
    public int gift_num; //礼物数量
    /**
     * Defaults to 1 rather than 0, so a message built without setting it counts one recipient.
     */
    public int to_num = 1; //送多少人
    /**
     * Defaults to 0 and is not checked against any set of allowed values.
     */
    public int msg_type = 0;
    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_small_icon() {
        return gift_small_icon;
    }

    public void setGift_small_icon(String gift_small_icon) {
        this.gift_small_icon = gift_small_icon;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public int getTo_num() {
        return to_num;
    }

    public void setTo_num(int to_num) {
        this.to_num = to_num;
    }
}
