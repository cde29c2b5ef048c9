/*
 * Five String fields with getters and setters that only read or assign them; no parsing,
 * validation or defaulting happens here.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomDataModel extends BaseModel {
    public String icon_url;//选中的头像
    /**
     * grade, expire_time and add_minute are Strings, so any numeric or date use needs parsing by
     * the caller, and each is null until assigned.
     */
    public String grade;//vip等级
    public String user_id;//用户ID
    public String expire_time;//vip到期时间
    public String add_minute;//挂机添加时间

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getAdd_minute() {
        return add_minute;
    }

    public void setAdd_minute(String add_minute) {
        this.add_minute = add_minute;
    }
}
