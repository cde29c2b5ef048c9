/*
 * Reads and writes single int and string values in a named SharedPreferences file opened with
 * MODE_PRIVATE, fetching that file on every call so this class keeps no state of its own.
 */
package com.lorrotro.sweetchat.utils.msg_util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    public static void putIntPref(Context context, String SHARED_PREF,
                                  String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // commit() writes synchronously on the calling thread, and its boolean result is dropped,
        // so a failed write goes unnoticed.
        editor.commit();
    }


    public static String getStringPref(Context context, String SHARED_PREF,
                                       String key) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF,
                Context.MODE_PRIVATE);
        // A key that was never stored reads back as an empty string.
        return settings.getString(key, "");

    }

    public static void putStringPref(Context context, String SHARED_PREF,
                                     String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // An existing key is first removed and committed, then the new value is put on the same
        // editor and committed again, so replacing a value costs two synchronous writes.
        if (settings.contains(key)) {
            editor.remove(key);
            editor.commit();
        }
        editor.putString(key, value);
        editor.commit();
    }

    public static int getIntPref(Context context, String SHARED_PREF, String key) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // A missing key reads as 0, so a stored 0 and an absent key look the same.
        return settings.getInt(key, 0);
    }

    public static void setStringPref(Context context, String SHARED_PREF,
                                     String key, String value) {
        // Delegates directly to putStringPref.
        putStringPref(context, SHARED_PREF, key, value);
    }
}
