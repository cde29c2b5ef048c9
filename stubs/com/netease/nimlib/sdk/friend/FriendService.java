// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;

/** Friendships of the logged-in account. */
public class FriendService {
    public boolean isMyFriend(String account) {
        return NimStore.isMyFriend(account);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        return NimStore.deleteFriend(account);
    }
}
