/*
 * Splits friends into an online list and an offline list of FriendBean entries. Both lists are
 * stored and returned by reference, with no copying or null checks, and stay null until set.
 */
package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class FriendGroup extends BaseModel {
    public List<FriendBean> online_user;
    public List<FriendBean> offline_user;

    public List<FriendBean> getOffline_user() {
        return offline_user;
    }

    public List<FriendBean> getOnline_user() {
        return online_user;
    }

    public void setOffline_user(List<FriendBean> offline_user) {
        this.offline_user = offline_user;
    }

    public void setOnline_user(List<FriendBean> online_user) {
        this.online_user = online_user;
    }
}
