/*
 * Logs in to the NIM SDK with an account and token, stores the credentials in shared preferences
 * and in NimUserHandler, and undoes both on logout. loginWithAccount goes through loginAsync and
 * sendLoginRequest, which forward the SDK future's outcome to the given callback; only the success
 * branch acts on it. The single instance is created lazily by getInstance.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.ImLog;
import com.lorrotro.sweetchat.utils.msg_util.SharedPreferencesUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 云信登录
 */
public class YxLoginManager {
    public static YxLoginManager instance;


    public static YxLoginManager getInstance() {
        if (instance == null) {
            instance = new YxLoginManager();
        }
        return instance;
    }

    public void loginWithAccount(final Context context, String yxAccount, String yxToken) {
        ImLog.log("---->account=" + yxAccount);

        LoginInfo loginInfo = new LoginInfo(yxAccount, yxToken);
        loginAsync(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // Credentials are saved only after the SDK confirms the login, so a failed attempt
                // leaves earlier stored values in place.
                saveLoginInfo(context, loginInfo);
                // Takes the logged-in account's profile from the SDK's local user store and hands
                // it to NimUserHandler.
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(loginInfo.getAccount());
                NimUserHandler.getInstance().setUserInfo(user);
            }

            // Failures and exceptions are dropped here; the caller of loginWithAccount gets no
            // signal either way.
            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Writes account and token into the "LOGIN_INFO" preference file under USER_ACOUNT and
     * USER_TOKEN, the same keys logout2 blanks, then records the account in NimUserHandler.
     */
    public final void saveLoginInfo(Context context, LoginInfo info) {
        //保存
        SharedPreferencesUtil.setStringPref(context, "LOGIN_INFO", "USER_ACOUNT", info.getAccount());
        SharedPreferencesUtil.setStringPref(context, "LOGIN_INFO", "USER_TOKEN", info.getToken());
        NimUserHandler.getInstance().setAccount(info.getAccount());
    }

    /**
     * 登出，清除云信数据
     *
     * @param context
     */
    public void logout2(final Context context) {

        // Clears Glide's in-memory image cache before the stored login data is reset.
        Glide.get(context).clearMemory();
        //保存
        SharedPreferencesUtil.setStringPref(context, "LOGIN_INFO", "USER_ACOUNT", "");
        SharedPreferencesUtil.setStringPref(context, "LOGIN_INFO", "USER_TOKEN", "");
        NimUserHandler.getInstance().setAccount("");

        NimUserHandler.getInstance().clear();
        // The SDK logout comes last, after the stored credentials and the handler state have been
        // cleared.
        NIMClient.getService(AuthService.class).logout();
    }


    /**
     * 登录
     */
    public static AbortableFuture<LoginInfo> loginAsync(LoginInfo info, final RequestCallback<LoginInfo> callback) {

        return sendLoginRequest(info, callback);
    }


    /**
     * 执行登陆操作
     *
     * @param info
     */
    public static AbortableFuture<LoginInfo> sendLoginRequest(LoginInfo info, final RequestCallback<LoginInfo> callback) {
        // Returns the SDK future so the caller can abort it; the callback must be non-null, since
        // every result branch calls it without a check.
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(info);
        // 回调

        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return loginRequest;
    }
}
