/*
 * Pairs the IM SDK's RecentContact with a UserInfo so that one list item carries both the
 * conversation and the profile; both fields stay null until set.
 */
package com.lorrotro.sweetchat.msg.module;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class RecentContactBean {
    public RecentContact mRecentContact;
    public UserInfo mUserInfo;

    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setRecentContact(RecentContact mRecentContact) {
        this.mRecentContact = mRecentContact;
    }

    public void setUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }
}
