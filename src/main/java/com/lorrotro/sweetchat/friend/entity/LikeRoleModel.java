/*
 * Holds one user entry for a like list as public fields with plain accessors, and is Serializable
 * so it can pass through Java serialization. All fields are Strings that read null until set,
 * except sex.
 */
package com.lorrotro.sweetchat.friend.entity;

import java.io.Serializable;

public class LikeRoleModel implements Serializable{
    /**
     * 用户id
     */
    public String wowo_id;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 用户头像
     */
    public String icon_url;
    /**
     * 专属id
     */
    public String exclusive_id;
    /**
     * good_user_id has no description here. Like the other String fields, it is stored and
     * returned unchanged.
     */
    public String good_user_id;

    public String getWowo_id() {
        return wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getExclusive_id() {
        return exclusive_id;
    }

    public String getGood_user_id() {
        return good_user_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setExclusive_id(String exclusive_id) {
        this.exclusive_id = exclusive_id;
    }

    public void setGood_user_id(String good_user_id) {
        this.good_user_id = good_user_id;
    }

    /**
     * sex is declared after the accessors but is an ordinary instance field. As an int it reads 0
     * when unset, unlike the String fields, which read null.
     */
    public int sex;
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
