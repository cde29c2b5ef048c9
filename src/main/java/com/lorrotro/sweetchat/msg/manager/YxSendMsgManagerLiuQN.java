/*
 * Opens HChatActivity for an account, passing the user's NimUserInfo and an isTask flag as extras.
 * openChatByAccount rejects an empty account with a toast, tries the SDK's local user store, and
 * otherwise fetches the user from the server and opens the chat from that callback. The
 * isTaskParam value is carried unchanged through each step into the intent.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class YxSendMsgManagerLiuQN {

    public static YxSendMsgManagerLiuQN instance;


    public static YxSendMsgManagerLiuQN getInstance() {
        if (instance == null) {
            instance = new YxSendMsgManagerLiuQN();
        }
        return instance;
    }



    public void openChatByAccount(Context context, String account,boolean isTaskParam) {
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, context.getResources().getString(R.string.idweikongwufafasongx_47de257648b030e028e438a3076bf534));
            return;
        }

        // A local hit opens the chat synchronously within this call; otherwise the chat opens only
        // if the server fetch succeeds.
        NimUserInfo user = getUserInfo3(account);
        if (user != null) {
            openChatActivity(context, user,isTaskParam);
        } else {
            fetchUserAndOpenChat(context, account,isTaskParam);
        }
    }


    /**
     * 从服务器获取用户信息，打开聊天界面
     *
     * @param account
     */
    public final void fetchUserAndOpenChat(final Context context, final String account,final boolean isTaskParam) {
        List<String> accountList = new ArrayList<>();
        accountList.add(account);

        NIMClient.getService(UserService.class).fetchUserInfo(accountList)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(final List<NimUserInfo> param) {
                        // With one account requested, the first result is used; an empty list
                        // leaves the chat unopened.
                        if (param.size() > 0) {
                            final NimUserInfo userInfo = param.get(0);
                            openChatActivity(context, userInfo,isTaskParam);
                        }
                    }

                    // Failure and exception results are ignored entirely, so a failed fetch opens
                    // nothing and reports nothing.
                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }



    /**
     * 本地数据库查找.
     *
     * @param account
     * @return
     */
    public final NimUserInfo getUserInfo3(String account) {

        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public final void openChatActivity(Context context, NimUserInfo userInfo,boolean isTaskParam) {
        Intent intent = new Intent(context, HChatActivity.class);
        intent.putExtra("nimUserInfo", userInfo);
        intent.putExtra("isTask", isTaskParam);
        // The activity is started from the given context, and no task flags are added to the
        // intent.
        context.startActivity(intent);
    }
}
