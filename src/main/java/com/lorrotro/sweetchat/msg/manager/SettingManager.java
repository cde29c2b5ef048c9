/*
 * Keeps four message-notification switches as ints in one private SharedPreferences file. A key
 * never written reads as 1. The alias getters return the same stored values, and
 * getOnlyFriendMessage returns the inverse of the stranger switch. updateNotification pushes the
 * combined sound and vibration state to the NIM SDK, and openNotificationSettings opens the system
 * notification screen for the app.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;

/**
 * 消息通知设置：声音、震动、好友申请通知、陌生人消息通知，各存 1（开，默认）或 0（关）
 */
public class SettingManager {

    /**
     * Renaming this file name or any key makes saved choices unreadable, so every switch would
     * fall back to 1.
     */
    private static final String PREF = "MSG_NOTICE_SETTING";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_SHAKE = "shake";
    private static final String KEY_FRIEND = "friend_notice";
    private static final String KEY_STRANGER = "stranger_notice";

    private static SettingManager instance;

    /**
     * Created lazily under the class lock. It holds no per-instance data, so every caller shares
     * the same stored values.
     */
    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    private int get(Context context, String key) {
        // The default of 1 means each switch reads as on until a value is written.
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getInt(key, 1);
    }

    private void set(Context context, String key, int value) {
        // apply writes to disk in the background, but the new value is visible to get right away.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public int getSound(Context context) {
        return get(context, KEY_SOUND);
    }

    public void setSound(Context context, int value) {
        set(context, KEY_SOUND, value);
    }

    public int getShake(Context context) {
        return get(context, KEY_SHAKE);
    }

    public void setShake(Context context, int value) {
        set(context, KEY_SHAKE, value);
    }

    public int getFriendNotice(Context context) {
        return get(context, KEY_FRIEND);
    }

    public void setFriendNotice(Context context, int value) {
        set(context, KEY_FRIEND, value);
    }

    public int getStrangerNotice(Context context) {
        return get(context, KEY_STRANGER);
    }

    public void setStrangerNotice(Context context, int value) {
        set(context, KEY_STRANGER, value);
    }

    /**
     * The three alias getters read the same keys as getSound, getShake and getFriendNotice.
     */
    public int getSoundNotify(Context context) {
        return getSound(context);
    }

    public int getVibrateNotify(Context context) {
        return getShake(context);
    }

    public int getFriendRequestNotify(Context context) {
        return getFriendNotice(context);
    }

    /**
     * 1 表示只接收好友消息的通知（陌生人通知关闭）
     */
    public int getOnlyFriendMessage(Context context) {
        // Only a stored 1 counts as on here. Stranger 1 gives 0, while 0 or any other value gives
        // 1.
        return getStrangerNotice(context) == 1 ? 0 : 1;
    }

    /**
     * 声音和震动都关时不再让云信响铃/震动提醒
     */
    public void updateNotification(BaseActivity activity) {
        // Passes true if either switch is 1. For example, sound 0 and shake 1 gives true, and only
        // 0 and 0 gives false.
        NIMClient.toggleNotification(getSound(activity) == 1 || getShake(activity) == 1);
    }

    public static void openNotificationSettings(BaseActivity activity) {
        Intent intent;
        // From Android 8.0 (API 26) on, the per-app notification screen takes the package as an
        // extra. Older versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
