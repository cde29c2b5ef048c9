/*
 * Seven String fields with plain getters and setters for one user entry: id, nickname, icon, two
 * tags, sex and rid. Nothing is parsed or checked, so every value stays text and is null until
 * assigned.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class ShowRelationModel extends BaseModel {
    public String wowo_id;
    public String nickname;
    public String icon_url;
    public String tag_left;
    public String tag_right;
    /**
     * A String here but an int in RankModel, so copying between the two needs Integer.parseInt.
     * That call throws NumberFormatException on null or non-numeric text.
     */
    public String sex;
    public String rid;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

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

    public String getTag_left() {
        return tag_left;
    }

    public void setTag_left(String tag_left) {
        this.tag_left = tag_left;
    }

    public String getTag_right() {
        return tag_right;
    }

    public void setTag_right(String tag_right) {
        this.tag_right = tag_right;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
