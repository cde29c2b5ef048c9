/*
 * Holds one row of a gift record: add_time, the gift's name, title and image, a user's icon_url,
 * nickname and wowo_id, and the quantity, charm_num and points_num values. Every field is a
 * String, including the counts, so arithmetic or comparison first needs parsing, which must handle
 * null or non-numeric text.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 赠送礼物-用户列表model  */
public class GiftRecordListModel extends BaseModel {
    /**
     * add_time is kept exactly as given; nothing here parses or formats it, so any ordering by
     * time has to happen in callers.
     */
    public String add_time;
    public String charm_num;
    public String gift_img;
    public String gift_name;
    public String gift_title;
    public String icon_url;
    public String nickname;
    public String points_num;
    /**
     * Because quantity is text, comparing two quantities compares strings: "10" sorts before "9"
     * unless both are parsed as numbers first.
     */
    public String quantity;
    public String wowo_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(String charm_num) {
        this.charm_num = charm_num;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPoints_num() {
        return points_num;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }
}
