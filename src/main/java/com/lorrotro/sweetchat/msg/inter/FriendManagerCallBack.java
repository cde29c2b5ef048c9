/*
 * Reports how a friend application ended, with one callback for acceptance and one for rejection.
 */
package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.module.ApplyFriend;

public interface FriendManagerCallBack {


    /**
     * 接受了好友请求和拒绝了好友请求
     */
    public void onFriendApplyAccepted(ApplyFriend applyFriend);

    public void onFriendApplyRejected(ApplyFriend applyFriend);
}
