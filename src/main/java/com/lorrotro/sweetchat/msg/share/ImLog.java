package com.lorrotro.sweetchat.msg.share;

import com.lorrotro.sweetchat.utils.LogUtil;

/**
 * 云信相关日志
 */
public class ImLog {

    private static final String TAG = "ImLog";

    public static void log(String msg) {
        LogUtil.logLongTagged(TAG, msg);
    }
}
