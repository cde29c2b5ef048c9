/*
 * Singleton cache of NIM profiles keyed by account, plus the signed-in account and its own
 * profile. init registers a recent-contact observer and runs one query. Both routes go through
 * fetchUsers, which asks the SDK only for accounts not yet cached and stores the replies
 * asynchronously. getMyUserInfo fills the account and own profile lazily. clear empties everything
 * and stops observing, so init must run again before it tracks contacts.
 */
package com.lorrotro.sweetchat.msg.nim;

import android.text.TextUtils;

import com.lorrotro.sweetchat.app.HalanApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云信用户资料：自己的账号与资料，以及最近会话里各账号的资料（account -> NimUserInfo）
 */
public class NimUserHandler {

    private static NimUserHandler instance;

    private String account;
    private NimUserInfo myUserInfo;
    /**
     * The same map object is returned by getUserInfoMap, so callers see entries added later by
     * callbacks.
     */
    private final Map<String, NimUserInfo> userInfoMap = new HashMap<>();

    public static synchronized NimUserHandler getInstance() {
        if (instance == null) {
            instance = new NimUserHandler();
        }
        return instance;
    }

    /**
     * Called by the SDK when recent contacts change, so new chat partners get their profiles
     * fetched.
     */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            fetchUsers(recentContacts);
        }
    };

    /**
     * 取最近会话各账号的资料，并在会话有变化时补取新账号的资料
     */
    public void init() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        // The one-time query covers contacts that existed before observing began. A null result is
        // skipped.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result != null) {
                    fetchUsers(result);
                }
            }
        });
    }

    public final void fetchUsers(List<RecentContact> recentContacts) {
        List<String> accounts = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            // Skips cached accounts. Contacts A, B and C with A already cached request only B and
            // C.
            if (!userInfoMap.containsKey(contact.getContactId())) {
                accounts.add(contact.getContactId());
            }
        }
        // With nothing new to ask for, no request is sent.
        if (accounts.isEmpty()) {
            return;
        }
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (result != null) {
                    for (NimUserInfo info : result) {
                        // A returned profile overwrites any entry for its account.
                        userInfoMap.put(info.getAccount(), info);
                    }
                }
            }
        });
    }

    public Map<String, NimUserInfo> getUserInfoMap() {
        return userInfoMap;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 自己的资料；未设置时按当前账号从云信本地取
     */
    public NimUserInfo getMyUserInfo() {
        // a sign-in kept from an earlier run is logged in again at start (HalanApplication) without saveLoginInfo
        if (TextUtils.isEmpty(account) && HalanApplication.getInstance().getLoginInfo() != null) {
            account = HalanApplication.getInstance().getLoginInfo().getAccount();
        }
        // getUserInfo reads the SDK's local copy. If that is null, myUserInfo stays null and the
        // next call tries again.
        if (myUserInfo == null && !TextUtils.isEmpty(account)) {
            setUserInfo(NIMClient.getService(UserService.class).getUserInfo(account));
        }
        return myUserInfo;
    }

    public void setUserInfo(NimUserInfo user) {
        this.myUserInfo = user;
        if (user != null) {
            // Also stored in the map, so code that looks up accounts there finds the own profile
            // too.
            userInfoMap.put(user.getAccount(), user);
        }
    }

    public void clear() {
        account = null;
        myUserInfo = null;
        userInfoMap.clear();
        // Passing false unregisters the observer. The singleton instance itself is kept.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
    }
}
