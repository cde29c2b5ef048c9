/*
 * Holds one message entry: id, type, content, sender nickname, time string, sex, icon URL and
 * wowo_id, read through getters only.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class NestLeaveListModel extends BaseModel {
    public String id;
    public String type;
    public String content;
    public String nickname;
    public String add_time;
    /**
     * The only int field, so it reads 0 when never set, unlike the strings, which read null.
     */
    public int sex;
    public String icon_url;
    public String wowo_id;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getSex() {
        return sex;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getWowo_id() {
        return wowo_id;
    }
}
