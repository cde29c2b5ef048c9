/*
 * Summarises one gift-sending action: the sender's icon, nickname and id, three int levels, three
 * URL strings, a gift total and a list of SendGiftToUserModel entries. The fields are independent
 * of one another, so nothing here computes one from another or checks that they agree.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SendGiftModelAll extends BaseModel {
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show up here.
     */
    public List<SendGiftToUserModel> sendGiftToUserModels;
    public String m_icon_url;
    public String m_nickname;
    public String m_wowoid;

    public List<SendGiftToUserModel> getSendGiftToUserModels() {
        return sendGiftToUserModels;
    }

    public void setSendGiftToUserModels(List<SendGiftToUserModel> sendGiftToUserModels) {
        this.sendGiftToUserModels = sendGiftToUserModels;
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

    public String getM_wowoid() {
        return m_wowoid;
    }

    public void setM_wowoid(String m_wowoid) {
        this.m_wowoid = m_wowoid;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    /**
     * These levels read 0 when never supplied, so 0 is both the unset value and a possible real
     * level.
     */
    public int wealth_level;
    public int charm_level;
    public int online_level;

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    /**
     * Kept as its own number rather than counted from sendGiftToUserModels, so code that fills the
     * list must also set this total if readers depend on it.
     */
    public int giftnum; // 礼物总数

    public String getMeili_url() {
        return meili_url;
    }

    public void setMeili_url(String meili_url) {
        this.meili_url = meili_url;
    }

    public String getCaifu_url() {
        return caifu_url;
    }

    public void setCaifu_url(String caifu_url) {
        this.caifu_url = caifu_url;
    }

    public String getTime_url() {
        return time_url;
    }

    public void setTime_url(String time_url) {
        this.time_url = time_url;
    }

    /**
     * Plain Strings with no format check, null until set; readers must handle null before loading
     * them.
     */
    public String caifu_url;
    public String meili_url;
    public String time_url;


}
