/*
 * Sets up networking, downloads, the NetEase IM client and the Facebook SDK when the process
 * starts, and keeps two JSON snapshots in SharedPreferences: the logged-in user and the server
 * config. getUserInfo and getConfig return the in-memory field and only parse the stored string
 * while that field is null; setUser, setConfig and clearUserInfo write both places so they stay in
 * step. A lifecycle callback counts started activities and posts an event when the app enters the
 * foreground or goes to the background; getPosition reports the same state. Other code reaches all
 * of this through the static instance, which is set only once onCreate runs.
 */
package com.lorrotro.sweetchat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.liulishuo.filedownloader.FileDownloader;
import com.lorrotro.sweetchat.event.AppBackHomeEvent;
import com.lorrotro.sweetchat.event.AppGoHomeEvent;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.CustomAttachParser;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.msg_util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 应用入口：保存登录用户与服务端配置，初始化网络、下载与云信
 */
public class HalanApplication extends Application {
    /**
     * Assigned first in onCreate, before any SDK setup, so code reached during that setup already
     * sees a non-null instance.
     */
    public static HalanApplication instance;
    /**
     * Created lazily by getProxyCacheServer and shared by the whole process.
     */
    public static HttpProxyCacheServer proxy;

    private static final String USER_INFO = "USER_INFO";
    private static final String CONFIG_INFO = "CONFIG_INFO";

    public UserModel user;
    public ConfigModel config;
    // 友盟未初始化时不统计
    public boolean umengEnabled = false;
    // 处于前台的 Activity 数
    public int activityCount = 0;

    public static HalanApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.init(this);
        FileDownloader.setup(this);
        // Whether the IM client logs in by itself at startup depends on the LoginInfo passed here.
        NIMClient.init(this, getLoginInfo(), null);
        // getService needs an initialised client, so this comes after NIMClient.init.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Facebook SDK with the manifest's app id; its servers' domain comes from the setting
        // sweetchat.facebookDomain when set
        if (System.getProperty("sweetchat.facebookDomain") != null) {
            FacebookSdk.setFacebookDomain(System.getProperty("sweetchat.facebookDomain"));
        }
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Android starts the next activity before it stops the previous one, so moving
                // between screens goes 1→2→1; only a start from 0 counts as coming back to the
                // foreground.
                if (activityCount == 1) {
                    //回到前台
                    EventUtil.post(new AppGoHomeEvent());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Reaches 0 only when the last started activity stops, for example after the Home
                // button.
                if (activityCount == 0) {
                    //退到后台
                    EventUtil.post(new AppBackHomeEvent());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 上次登录云信保存的账号，没有则为 null（不自动登录）
     */
    public LoginInfo getLoginInfo() {
        String account = SharedPreferencesUtil.getStringPref(this, "LOGIN_INFO", "USER_ACOUNT");
        String token = SharedPreferencesUtil.getStringPref(this, "LOGIN_INFO", "USER_TOKEN");
        // Both parts must be present: an account without a token, or a token without an account,
        // counts as logged out.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    public UserModel getUserInfo() {
        if (user == null) {
            // The empty default means nothing was saved, and clearUserInfo writes the same empty
            // string, so in both cases user stays null.
            String json = (String) SharedPreferencesUtils.get(this, USER_INFO, "");
            if (!StringUtils.isEmpty(json)) {
                user = JSON.parseObject(json, UserModel.class);
            }
        }
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
        // Writes the field and the stored JSON together, because getUserInfo rereads storage only
        // while the field is null.
        SharedPreferencesUtils.put(this, USER_INFO, JSON.toJSONString(user));
    }

    public void clearUserInfo() {
        user = null;
        SharedPreferencesUtils.put(this, USER_INFO, "");
    }

    public void onLogout() {
        clearUserInfo();
    }

    public ConfigModel getConfig() {
        if (config == null) {
            // Same lazy load as getUserInfo; returns null until setConfig has stored a config.
            String json = (String) SharedPreferencesUtils.get(this, CONFIG_INFO, "");
            if (!StringUtils.isEmpty(json)) {
                config = JSON.parseObject(json, ConfigModel.class);
            }
        }
        return config;
    }

    public void setConfig(ConfigModel config) {
        this.config = config;
        SharedPreferencesUtils.put(this, CONFIG_INFO, JSON.toJSONString(config));
    }

    /**
     * 前后台状态：1 前台，2 后台
     */
    public String getPosition() {
        // Uses the started-activity count, so a paused activity that is still visible counts as
        // foreground ("1").
        return activityCount > 0 ? "1" : "2";
    }

    public boolean isUmengEnabled() {
        return umengEnabled;
    }

    public boolean isEnabled() {
        return umengEnabled;
    }

    /**
     * 视频边下边播缓存
     */
    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        if (proxy == null) {
            // Takes the application context so the shared server does not keep the activity that
            // first asked for it.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
