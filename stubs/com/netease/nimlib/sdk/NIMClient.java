// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.uinfo.UserService;

/** Entry point: hands out the services, all working on the one in-process store. */
public class NIMClient {
    private static final AuthService AUTH = new AuthService();
    private static final MsgService MSG = new MsgService();
    private static final MsgServiceObserve MSG_OBSERVE = new MsgServiceObserve();
    private static final FriendService FRIEND = new FriendService();
    private static final UserService USER = new UserService();
    private static final AuthServiceObserver AUTH_OBSERVE = new AuthServiceObserver();
    private static final SystemMessageObserver SYSTEM_OBSERVE = new SystemMessageObserver();

    /** Starts the SDK; with saved login info that account is logged in again (its token is checked). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            NimStore.login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        Object s = service == AuthService.class ? AUTH
                : service == MsgService.class ? MSG
                : service == MsgServiceObserve.class ? MSG_OBSERVE
                : service == FriendService.class ? FRIEND
                : service == UserService.class ? USER
                : service == AuthServiceObserver.class ? AUTH_OBSERVE
                : service == SystemMessageObserver.class ? SYSTEM_OBSERVE
                : null;
        if (s == null) {
            throw new IllegalArgumentException("no such service: " + service);
        }
        return service.cast(s);
    }

    /** Whether the SDK would show status-bar notices of its own; this stand-in shows none either way. */
    public static void toggleNotification(boolean on) {
    }
}
