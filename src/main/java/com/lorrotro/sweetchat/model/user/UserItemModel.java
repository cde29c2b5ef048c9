/*
 * Holds one user entry as a flat set of public fields: names and icons, wowo_id, yunxin values,
 * loved values, lock and wait flags, tag texts, remain_time and upTime, plus an int sex and a
 * boolean isClose. Every accessor reads or writes its field directly with no checks or
 * conversions. Most values are Strings, including ones that may hold numbers such as all_num and
 * unlock_price, so arithmetic or comparison needs parsing first.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserItemModel extends BaseModel {

    public String nickname;
    public String icon_url;
    public String wowo_id;
    /**
     * yunxin_token and yunxin_accid are plain Strings passed through unchanged by their accessors.
     */
    public String yunxin_token;
    public String yunxin_accid;
    /**
     * If these hold numbers, compare them only after parsing: as text "10" sorts before "9".
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric input.
     */
    public String all_loved;
    public String loved;
    public String loved_max;
    public String rid;
    public String is_show;
    public String all_num;
    public String unlock_price;
    /**
     * isLock and is_wait are Strings, unlike isClose below, which is a real boolean.
     */
    public String isLock;
    public String is_wait;
    public String tag_left;
    public String tag_right;
    public String remain_time;
    public String upTime;
    /**
     * Starts false; its accessors isClose()/setClose follow the JavaBean boolean form, so bean
     * tools see a property named close.
     */
    public boolean isClose = false;
    public String real_icon;
    /**
     * Explicitly 0, the same value Java gives an unset int, so an instance never filled in reads
     * as sex 0.
     */
    public int sex =0;

    public String getAll_loved() {
        return all_loved;
    }

    public String getAll_num() {
        return all_num;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getIs_wait() {
        return is_wait;
    }

    public String getLoved() {
        return loved;
    }

    public String getLoved_max() {
        return loved_max;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_icon() {
        return real_icon;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public String getRid() {
        return rid;
    }

    public int getSex() {
        return sex;
    }

    public String getTag_left() {
        return tag_left;
    }

    public String getTag_right() {
        return tag_right;
    }

    public String getUnlock_price() {
        return unlock_price;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setAll_loved(String all_loved) {
        this.all_loved = all_loved;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setIs_wait(String is_wait) {
        this.is_wait = is_wait;
    }

    public void setLoved(String loved) {
        this.loved = loved;
    }

    public void setLoved_max(String loved_max) {
        this.loved_max = loved_max;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_icon(String real_icon) {
        this.real_icon = real_icon;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTag_left(String tag_left) {
        this.tag_left = tag_left;
    }

    public void setTag_right(String tag_right) {
        this.tag_right = tag_right;
    }

    public void setUnlock_price(String unlock_price) {
        this.unlock_price = unlock_price;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }
}
