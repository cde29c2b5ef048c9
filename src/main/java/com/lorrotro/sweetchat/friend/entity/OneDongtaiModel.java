/*
 * Pairs a UserModel with a list of FriendItemModel posts, as two public fields with plain
 * accessors. Each post in the list carries its own item type for list display.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * Describe:用户的动态列表与用户信息
 */

public class OneDongtaiModel extends BaseModel{

    /**
     * Stored and returned as given, not copied, and null until set, so callers check it before
     * iterating.
     */
    public List<FriendItemModel> postinfo;

    public UserModel userinfo;

    public List<FriendItemModel> getPostinfo() {
        return postinfo;
    }

    public UserModel getUserinfo() {
        return userinfo;
    }

    public void setPostinfo(List<FriendItemModel> postinfo) {
        this.postinfo = postinfo;
    }

    public void setUserinfo(UserModel userinfo) {
        this.userinfo = userinfo;
    }
}
