// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimStore;

/** Logs an account in (its token is checked) and out. */
public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimStore.login(info);
    }

    public void logout() {
        NimStore.logout();
    }
}
