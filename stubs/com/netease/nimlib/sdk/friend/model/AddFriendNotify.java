// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.friend.model;

/** A friend request addressed to the logged-in account. */
public class AddFriendNotify {
    private final String account;
    private final String msg;

    public AddFriendNotify(String account, String msg) {
        this.account = account;
        this.msg = msg;
    }

    /** The account asking. */
    public String getAccount() {
        return account;
    }

    public String getMsg() {
        return msg;
    }
}
