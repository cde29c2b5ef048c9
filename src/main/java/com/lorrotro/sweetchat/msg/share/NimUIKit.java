/*
 * Holds the application context for static helpers such as ImageUtil and sets up cache paths; init
 * must run before those helpers call getAppContext.
 */
package com.lorrotro.sweetchat.msg.share;

import android.content.Context;

import com.lorrotro.sweetchat.msg.manager.AppStorege;

/**
 * UIKit全局入口，主要负责初始化。
 */
public class NimUIKit {

    public static Context appContext;

    public static void init(Context context) {
        NimUIKit.appContext = context.getApplicationContext();
        AppStorege.initCachePath(context);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
