// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** Online state of the logged-in account, as told to AuthServiceObserver.observeOnlineStatus. */
public enum StatusCode {
    UNLOGIN, LOGINED, NET_BROKEN, KICKOUT, FORBIDDEN;

    /** Whether the account was put offline by the server and must log in again. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN;
    }
}
