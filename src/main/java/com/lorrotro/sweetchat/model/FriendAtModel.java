/*
 * Pairs a wowo_id with a nickname for one friend entry; both fields stay null until a setter fills
 * them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class FriendAtModel extends BaseModel {
    public String wowo_id;
    public String nickname;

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
}
