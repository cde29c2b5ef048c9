/*
 * Holds one user's profile strings as a plain data holder: five public String fields, each with a
 * getter and setter that read or write it directly with no checks, so null or empty values pass
 * through unchanged.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SingleUserModel extends BaseModel {
     /**
      * The fields are public, so callers may skip the accessors; both routes read and write the
      * same storage.
      */
     public String nickname;
     public String user_id;
     public String icon_url;
     public String to_user_id;
     public String head_img;

    public String getHead_img() {
        return head_img;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
