/*
 * Sends a named analytics event through Umeng's MobclickAgent. An Exception thrown by tracking is
 * logged and does not reach the caller. onEvent just forwards to trackEvent.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 *
 * 友盟统计的事件
 *
 */

public class UmengEventUtils {

    public static void trackEvent(Context context, String event) {
        try {
            MobclickAgent.onEvent(context, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String event) {
        trackEvent(context, event);
    }
}
