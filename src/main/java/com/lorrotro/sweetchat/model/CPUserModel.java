/*
 * Holds one paired user: nickname, icon URL, headwear ids, a cp image and an id, all as strings
 * with accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class CPUserModel extends BaseModel {

    /**
     * "nickname" : "",
     * "icon_url" : "",
     * "headwear_ids" : "fcd15dc4-7e70-409a-9e65-8a316fbaae93",
     * "cp_img" : "",
     * "wowo_id" : ""
     */

    public String nickname;
    public String icon_url;
    /**
     * headwear_ids is a single String, kept exactly as assigned. Any list in it must be split by
     * the caller.
     */
    public String headwear_ids;
    public String cp_img;
    public String wowo_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    public String getCp_img() {
        return cp_img;
    }

    public void setCp_img(String cp_img) {
        this.cp_img = cp_img;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }
}
