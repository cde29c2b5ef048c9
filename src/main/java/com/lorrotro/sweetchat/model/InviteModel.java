/*
 * Describes one invited user: ids, icon, nickname, sex, time, status and a prize_diamond amount.
 * An instance can start empty and be filled through setters, or be filled at once through the
 * eight-argument constructor.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class InviteModel extends BaseModel {

    public String wowo_id;
    public String yunxin_accid;
    public String icon_url;
    public String nickname;
    /**
     * sex is an int while status and prize_diamond are Strings, so a prize amount must be parsed
     * before any arithmetic.
     */
    public int sex;
    public String time;
    public String status;
    public String prize_diamond;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrize_diamond() {
        return prize_diamond;
    }

    public void setPrize_diamond(String prize_diamond) {
        this.prize_diamond = prize_diamond;
    }

    /**
     * Declaring the eight-argument constructor removes Java's implicit no-argument one. This
     * constructor keeps the class creatable with every field at its default: null for the Strings
     * and 0 for sex.
     */
    public InviteModel(){};

    /**
     * Arguments are assigned in declaration order. Because seven of them are Strings, swapping two
     * at a call site still compiles.
     */
    public InviteModel(String wowo_id, String yunxin_accid, String icon_url, String nickname, int sex, String time, String status, String prize_diamond) {
        this.wowo_id = wowo_id;
        this.yunxin_accid = yunxin_accid;
        this.icon_url = icon_url;
        this.nickname = nickname;
        this.sex = sex;
        this.time = time;
        this.status = status;
        this.prize_diamond = prize_diamond;
    }
}
