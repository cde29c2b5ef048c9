/*
 * Holds one entry of FindModel.active_list as two strings, active_url and active_icon. Both are
 * null until set and can be reached as public fields or through getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_find;

import com.lorrotro.sweetchat.base.BaseModel;

/** 发现-活动列表model */

public class FindActiveModel extends BaseModel {
    public String active_url;
    public String active_icon;

    public String getActive_url() {
        return active_url;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }

    public String getActive_icon() {
        return active_icon;
    }

    public void setActive_icon(String active_icon) {
        this.active_icon = active_icon;
    }
}
