/*
 * Describes one gift going to a user: two item slots, a GiftModel and a MicFaceModel, the sender's
 * icon and nickname, the target's id and nickname, and an int micnum.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 送给user的礼物
 */

public class SendGiftToUserModel extends BaseModel {
    /**
     * The two item slots are independent: nothing here requires exactly one to be set, so readers
     * should check each for null.
     */
    public GiftModel giftModel;
    public MicFaceModel magicModel;
    public String m_icon_url;
    public String m_nickname;
    public String to_wowoid;
    public String to_nickname;
    /**
     * Reads 0 when never set, so an unset value cannot be told apart from a real 0.
     */
    public int micnum;

    public MicFaceModel getMagicModel() {
        return magicModel;
    }

    public void setMagicModel(MicFaceModel magicModel) {
        this.magicModel = magicModel;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(GiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public String getM_icon_url() {
        return m_icon_url;
    }

    public void setM_icon_url(String m_icon_url) {
        this.m_icon_url = m_icon_url;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }
}
