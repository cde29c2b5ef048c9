/*
 * Holds one user or room item: profile strings, love counts, tags, lock and price data, timing
 * strings, an int sex code and a boolean isClose. Most values, numeric ones included, are kept as
 * Strings, so any arithmetic or comparison must parse them first. Every accessor passes its field
 * through without checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserItemModel extends BaseModel {

    public String nickname;
    public String wowo_id;
    public String icon_url;
    public String rid;//房间id
    public String real_icon;//封面
    /**
     * loved, all_loved and loved_max are Strings, and comparing them as text puts "9" after "10".
     * Parse them before checking a value against loved_max.
     */
    public String loved;
    public String all_loved;
    public String loved_max;//魅力值上限
    public String all_num;
    /**
     * tag_left and tag_right hold their codes as Strings, so checks must compare text such as "1",
     * not the int 1.
     */
    public String tag_left;//最左边的画像 0：无标签；1：按时间开放；2：按月分开放；3：按年分开放
    public String tag_right;//标签右边 1：Lv1；2：Lv2...6：Lv6
    public String yunxin_accid;//云信id
    public String yunxin_token;//云信密码

    /**
     * sex is the only int code here and starts at 0, so an item that never received a sex reads as
     * the 0 case.
     */
    public int sex=0;//性别 0 女  1 男
    /**
     * isLock is a String that is null until set, so a check against either "0" or "1" fails when
     * no value has arrived.
     */
    public String isLock;//是否锁定 1 不锁定 0 锁定
    public String unlock_price;
    public String upTime;
    public String remain_time;//剩余时间

    /**
     * isClose starts false. Its getter shares the field's name, isClose(), while its setter drops
     * the prefix as setClose.
     */
    public boolean isClose=false;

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

    /**
     * The parameter is named close, so this assignment reaches the field isClose without needing
     * this.
     */
    public void setClose(boolean close) {
        isClose = close;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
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
