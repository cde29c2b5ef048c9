package com.lorrotro.sweetchat.msg.inter;

/**
 * 添加好友回调
 */

public interface AddFriendCallBack {

    /**
     * 想要添加好友.
     */
    void onAddFriend();
}
