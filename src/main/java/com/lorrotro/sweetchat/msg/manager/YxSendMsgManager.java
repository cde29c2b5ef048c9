/*
 * Opens the one-to-one chat screen for an account by starting HChatActivity with the user's
 * NimUserInfo as an extra. openChatByAccount first looks the account up in the SDK's local user
 * store and, when nothing is found, fetches it from the server and opens the chat from that
 * callback. An empty account shows a toast and stops.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class YxSendMsgManager {

    public static YxSendMsgManager instance;


    public static YxSendMsgManager getInstance() {
        if (instance == null) {
            instance = new YxSendMsgManager();
        }
        return instance;
    }



    public void openChatByAccount(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(context, context.getResources().getString(R.string.idweikongwufafasongx_47de257648b030e028e438a3076bf534), Toast.LENGTH_SHORT).show();
            return;
        }

        // A local hit opens the chat at once; a miss defers to an async fetch, so the screen may
        // open later or not at all.
        NimUserInfo user = getUserInfo2(account);
        if (user != null) {
            openChatActivity(context, user);
        } else {
            fetchUserAndOpenChat(context, account);
        }
    }


    /**
     * 从服务器获取用户信息，打开聊天界面
     *
     * @param account
     */
    public final void fetchUserAndOpenChat(final Context context, final String account) {
        List<String> accountList = new ArrayList<>();
        accountList.add(account);

        NIMClient.getService(UserService.class).fetchUserInfo(accountList)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(final List<NimUserInfo> param) {
                        // Only one account was requested, so the first entry is used; an empty
                        // list opens nothing.
                        if (param.size() > 0) {
                            final NimUserInfo userInfo = param.get(0);
                            openChatActivity(context, userInfo);
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                        // Failures are only logged under the "test_msg" tag; the user sees
                        // nothing.
                        LogUtil.logLongTagged("test_msg","获取IM用户信息失败:"+code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.logLongTagged("test_msg","cccccccccc："+exception.getMessage());
                    }
                });
    }



    /**
     * 本地数据库查找.
     *
     * @param account
     * @return
     */
    public final NimUserInfo getUserInfo2(String account) {

        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public final void openChatActivity(Context context, NimUserInfo userInfo) {
        Intent intent = new Intent(context, HChatActivity.class);
        intent.putExtra("nimUserInfo", userInfo);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
