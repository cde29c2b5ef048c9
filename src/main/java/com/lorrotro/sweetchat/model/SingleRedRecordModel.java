/*
 * One record of eight String fields with plain accessors. SingleRedListModel uses this type both
 * for its header and for each row. Nothing is parsed, so amounts, counts and time stay as text.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SingleRedRecordModel extends BaseModel {

    public String icon_url;
    public String nickname;
    public String wowo_id;
    /**
     * The field is named get, so its accessor is getGet.
     */
    public String get;
    public String num;
    public String price;
    /**
     * A String, so compare it with equals, not ==, and expect null when unassigned.
     */
    public String best;
    public String time;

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

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBest() {
        return best;
    }

    public void setBest(String best) {
        this.best = best;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
