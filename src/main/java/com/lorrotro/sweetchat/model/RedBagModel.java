/*
 * Holds one red bag entry as public fields with plain getters and setters; no accessor checks or
 * converts anything. Price, count and all three times are Strings, so any arithmetic or comparison
 * needs parsing first. surplus_time is a long, and redbag_id and grab_type are ints.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RedBagModel extends BaseModel {
    /**
     * The explicit 0 matches Java's default for a long, so an unassigned instance reads 0 either
     * way.
     */
    public long surplus_time=0;
    public String icon_url;
    public String nickname;
    public String wowo_id;
    public String redbag_price;
    public String redbag_num;
    public String send_time;
    /**
     * An int id cannot be null; an unset id reads 0.
     */
    public int redbag_id;
    public String start_time;//开始时间

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(long surplus_time) {
        this.surplus_time = surplus_time;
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

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getRedbag_price() {
        return redbag_price;
    }

    public void setRedbag_price(String redbag_price) {
        this.redbag_price = redbag_price;
    }

    public String getRedbag_num() {
        return redbag_num;
    }

    public void setRedbag_num(String redbag_num) {
        this.redbag_num = redbag_num;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getRedbag_id() {
        return redbag_id;
    }

    public void setRedbag_id(int redbag_id) {
        this.redbag_id = redbag_id;
    }

    /**
     * Stored as an int, so checks use numeric equality, and an unassigned instance reports 0.
     */
    public int grab_type;//抢红包详情标示  1个人
    public int getGrab_type() {
        return grab_type;
    }

    public void setGrab_type(int grab_type) {
        this.grab_type = grab_type;
    }
}
