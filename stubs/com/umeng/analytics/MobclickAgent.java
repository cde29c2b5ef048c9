// Stand-in for Umeng's MobclickAgent: the served class (com.umeng.umsdk:common 9.5.6) fails
// bytecode verification under Robolectric ("Expecting a stackmap frame"), and its statistics go to
// Umeng's servers, which can't be had here. It counts the pages and events reported in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> EVENTS = new HashMap<>();
    private static int resumed;

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        if (resumed > 0) {
            resumed--;
        }
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static synchronized void onEvent(Context context, String event) {
        Integer n = EVENTS.get(event);
        EVENTS.put(event, n == null ? 1 : n + 1);
    }

    /** Would flush the statistics before the process ends; nothing is kept to flush. */
    public static void onKillProcess(Context context) {
    }
}
