/*
 * Singleton that forwards NIM online-status changes to one listener. init registers the observer
 * with the SDK. Each event is mapped to exactly one of four callbacks, with the status code's enum
 * name as the argument. While no listener is set, events are dropped.
 */
package com.lorrotro.sweetchat.msg.nim;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * 云信在线状态（回调参数是状态名）：被踢下线/封禁 -> onForceLogout，断网 -> onStatusWarning，登录成功 -> onStatusNormal，其余 -> onStatusUnknown
 */
public class NimOnlineStatusHandler {

    public interface OnStatusChangeListener {
        void onForceLogout(String attachment);

        void onStatusWarning(String attachment);

        void onStatusNormal(String attachment);

        void onStatusUnknown(String attachment);
    }

    private static NimOnlineStatusHandler instance;

    private OnStatusChangeListener statusChangeListener;

    public static synchronized NimOnlineStatusHandler getInstance() {
        if (instance == null) {
            instance = new NimOnlineStatusHandler();
        }
        return instance;
    }

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (statusChangeListener == null) {
                return;
            }
            // This check comes first, so any code that will not log in again automatically goes to
            // onForceLogout before the network and logged-in checks.
            if (code.wontAutoLogin()) {
                statusChangeListener.onForceLogout(code.name());
            } else if (code == StatusCode.NET_BROKEN) {
                statusChangeListener.onStatusWarning(code.name());
            } else if (code == StatusCode.LOGINED) {
                statusChangeListener.onStatusNormal(code.name());
            } else {
                statusChangeListener.onStatusUnknown(code.name());
            }
        }
    };

    public void init(BaseActivity activity) {
        // Passing true registers the observer. The activity argument is not read.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    public void setStatusChangeListener(OnStatusChangeListener listener) {
        // Only one listener is kept, so setting it replaces the previous one, and null silences
        // all callbacks.
        this.statusChangeListener = listener;
    }
}
