// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;

/** Profiles of the accounts known to the store. */
public class UserService {
    /** The profile, or null for an account the store has never seen. */
    public NimUserInfo getUserInfo(String account) {
        return NimStore.getUserInfo(account);
    }

    /** The profiles of the known accounts among the given ones. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return NimStore.fetchUserInfo(accounts);
    }

    /** Changes fields of the logged-in account's own profile. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return NimStore.updateUserInfo(fields);
    }
}
