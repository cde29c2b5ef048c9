/*
 * Holds a user's id, nickname, a name string and an identity label, all as Strings with non-null
 * defaults, exposed through plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LongClickInfoModel extends BaseModel {

    /**
     * These start as empty strings, so reading them before they are set gives "" rather than null.
     */
    public String long_wowoid = "";
    public String long_nickname = "";
    public String name_str = "";
    //普通:nomal；嘉宾：guest;管理员:admin; BC：boss; 老板：owner（自己在房间还要加在麦上：onMic）;
    public String identity = "nomal";

    public String getIdentity() {
        return identity;
    }

    public String getLong_nickname() {
        return long_nickname;
    }

    public String getLong_wowoid() {
        return long_wowoid;
    }

    public String getName_str() {
        return name_str;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLong_nickname(String long_nickname) {
        this.long_nickname = long_nickname;
    }

    public void setLong_wowoid(String long_wowoid) {
        this.long_wowoid = long_wowoid;
    }

    public void setName_str(String name_str) {
        this.name_str = name_str;
    }
}
