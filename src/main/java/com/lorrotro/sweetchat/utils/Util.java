/*
 * Throttles clicks using two independent global timestamps, each with its own window, and exposes
 * the package name.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;

/**
 * 防重复点击等通用方法
 */
public class Util {

    /**
     * 两次点击间隔（毫秒）小于它算快速点击
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final int MIN_DOUBLE_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;
    private static long lastDoubleClickTime;

    /**
     * @return true 表示距上一次点击太近，本次点击应忽略
     */
    public static synchronized boolean isFastClick() {
        // The timestamp moves only when a click is accepted, so rapid taps do not extend the
        // window. With taps at 0, 300 and 600 ms, the tap at 300 is rejected (300 < 500) and the
        // tap at 600 is accepted. The first call always passes because lastClickTime starts at 0.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Uses the same scheme with a 1000 ms window and its own timestamp, so it does not affect
     * isFastClick.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastDoubleClickTime < MIN_DOUBLE_CLICK_DELAY_TIME) {
            return true;
        }
        lastDoubleClickTime = time;
        return false;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
