/*
 * Writes text to logcat at error level under a fixed or a given tag, splitting long text into
 * pieces of at most MAX_SIZE characters. Output depends on the static debug flag, which defaults
 * to false. The exceptions are logError and its alias error, which always log together with the
 * throwable. Most of the other public methods only forward to logLong or logLongTagged.
 */
package com.lorrotro.sweetchat.utils;

import android.util.Log;

public class LogUtil {
    public static boolean debug;

    public static void logMessage(String value) {
        if (debug) {
        }
    }

    /**
     * Capping each Log.e call at 3000 characters keeps every piece within logcat's per-entry size
     * limit.
     */
    private static final int MAX_SIZE = 3000;

    public static void logLong(String value) {
        if (debug) {
            // value must be non-null when debug is on, because length() is called on it. For 7500
            // characters, the first 3000 are logged, then the call recurses on the remaining 4500.
            // That call logs 3000 more and then the final 1500.
            if (value.length() > MAX_SIZE) {
                Log.e("xxbook", value.substring(0, MAX_SIZE) + "");
                if (value.length() - MAX_SIZE > MAX_SIZE) {
                    logLong(value.substring(MAX_SIZE, value.length()));
                } else {
                    Log.e("xxbook", value.substring(MAX_SIZE, value.length()) + "");
                }
            } else {
                Log.e("xxbook", value + "");
            }

        }
    }

    public static void logTrace(String s) {
        if (debug) {
        }
    }

    public static void logError(String value, Throwable e) {
        Log.e("xxbook", value, e);
    }

    // 带tag参数的版本
    public static void logLongTagged(String tag, String value) {
        if (debug) {
            // Uses the same chunking as logLong, but under the caller's tag.
            if (value.length() > MAX_SIZE) {
                Log.e(tag, value.substring(0, MAX_SIZE) + "");
                if (value.length() - MAX_SIZE > MAX_SIZE) {
                    logLongTagged(tag, value.substring(MAX_SIZE, value.length()));
                } else {
                    Log.e(tag, value.substring(MAX_SIZE, value.length()) + "");
                }
            } else {
                Log.e(tag, value + "");
            }
        }
    }

    public static void log(String value) {
        logLong(value);
    }

    public static void log(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void d(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void debug(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void longLogDebug(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void logWithTag(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void logTagged(String tag, String value) {
        logLongTagged(tag, value);
    }

    public static void print(String value) {
        logLong(value);
    }

    public static void logDebug(String value) {
        logLong(value);
    }

    public static void error(String value, Throwable e) {
        logError(value, e);
    }
}
