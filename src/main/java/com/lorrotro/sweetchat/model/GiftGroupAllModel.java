/*
 * Carries a user's gift suit progress: a list of GiftGroupModel suits, the user's nickname and
 * icon, and two totals.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class GiftGroupAllModel extends BaseModel{
    public List<GiftGroupModel> suit_list;
    //现在用户名字：
    public String nickname;
    //头像地址：
    public String icon_url;
    ///已获得全部礼物套装值：
    public int get_gift_all_count;
    //礼物套装值总阈值：
    public int gift_all_count;

    public List<GiftGroupModel> getSuit_list() {
        return suit_list;
    }

    public void setSuit_list(List<GiftGroupModel> suit_list) {
        this.suit_list = suit_list;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getGet_gift_all_count() {
        return get_gift_all_count;
    }

    public void setGet_gift_all_count(int get_gift_all_count) {
        this.get_gift_all_count = get_gift_all_count;
    }

    public int getGift_all_count() {
        return gift_all_count;
    }

    public void setGift_all_count(int gift_all_count) {
        this.gift_all_count = gift_all_count;
    }
}
