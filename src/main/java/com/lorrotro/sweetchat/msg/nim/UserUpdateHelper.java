/*
 * Static helpers that change one field of the signed-in user's NIM profile. On success they reload
 * that profile from the SDK by the account held in NimUserHandler and store it there. Then the
 * optional callback runs: onClickOK on success, onClickCancel otherwise.
 */
package com.lorrotro.sweetchat.msg.nim;

import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改自己的云信资料（头像、扩展字段），成功后刷新 NimUserHandler 里自己的资料
 */
public class UserUpdateHelper {

    public static void updateUserInfo(UserInfoFieldEnum field, String value) {
        // Same as update, but with no callback.
        update(field, value, null);
    }

    /**
     * 成功时回调 onClickOK，失败时 onClickCancel
     */
    public static void update(UserInfoFieldEnum field, String value, final DialogOKCallBack callBack) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        // One field per request, with the value always sent as a String.
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only RES_SUCCESS counts as success. Any other code, including one that comes
                // with an exception, goes to onClickCancel.
                if (code == ResponseCode.RES_SUCCESS) {
                    NimUserHandler handler = NimUserHandler.getInstance();
                    handler.setUserInfo(NIMClient.getService(UserService.class).getUserInfo(handler.getAccount()));
                    if (callBack != null) {
                        callBack.onClickOK();
                    }
                } else if (callBack != null) {
                    callBack.onClickCancel();
                }
            }
        });
    }
}
