/*
 * Combines two SingleUserModel objects, user and to_user, with payment fields, call_time and a
 * room_id. The money-related values are Strings while call_time is an int, so any arithmetic on
 * money needs parsing first. The accessors do no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SingleInfoModel  extends BaseModel {

    /**
     * no_money : 0
     * is_free : 1
     * money : 50
     * call_time : 60
     * room_id : 302164
     */

    public SingleUserModel user;
    public String no_money;
    public String is_free;
    public String money;
    /**
     * Reads 0 when unassigned. With the sample value 60, getCall_time returns 60 directly, with no
     * parsing.
     */
    public int call_time;
    /**
     * Separate from user; both are null until assigned, and nothing requires them to differ or to
     * match.
     */
    public SingleUserModel to_user;
    public String room_id;

    public SingleUserModel getUser() {
        return user;
    }

    public void setUser(SingleUserModel user) {
        this.user = user;
    }

    public String getNo_money() {
        return no_money;
    }

    public void setNo_money(String no_money) {
        this.no_money = no_money;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCall_time() {
        return call_time;
    }

    public void setCall_time(int call_time) {
        this.call_time = call_time;
    }

    public SingleUserModel getTo_user() {
        return to_user;
    }

    public void setTo_user(SingleUserModel to_user) {
        this.to_user = to_user;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

}
