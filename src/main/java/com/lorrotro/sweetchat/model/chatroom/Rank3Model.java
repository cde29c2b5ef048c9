/*
 * Holds an icon URL and a wowo_id as two public strings with plain getters and setters; both stay
 * null until set.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class Rank3Model extends BaseModel {
    public String icon_url;
    public String wowo_id;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }
}
