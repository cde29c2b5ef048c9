/*
 * Stores and reads single values in the app-private preferences file lorrotro_news. The typed
 * SharedPreferences call is chosen from the simple class name of the value or default. Every other
 * public method forwards to putValue or getValue.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存相关工具类
 */
public class SharedPreferencesUtils {

    /**
     * 存储数据
     *
     * @param context
     * @param key
     * @param obj
     */
    public static void putValue(Context context, String key, Object obj) {
        // obj must be non-null. A String, Integer, Boolean, Float or Long is written; any other
        // type writes nothing, though the editor is still committed.
        String type = obj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("lorrotro_news", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) obj);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) obj);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) obj);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) obj);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) obj);
        }

        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    /**
     * 获取数据
     *
     * @param context
     * @param key
     * @param obj
     * @return
     */
    public static Object getValue(Context context, String key, Object obj) {
        // The default's class picks the read type, so get(ctx, "n", 0) returns an Integer and
        // get(ctx, "n", 0L) a Long. Reading a key stored as another type throws
        // ClassCastException.
        String type = obj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("lorrotro_news", Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) obj);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) obj);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) obj);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) obj);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) obj);
        }

        // A default of an unsupported type gives null, not the default.
        return null;
    }

    public static void put(Context context, String key, Object obj) {
        putValue(context, key, obj);
    }

    public static Object get(Context context, String key, Object defaultObj) {
        return getValue(context, key, defaultObj);
    }

    public static void setParam(Context context, String key, Object obj) {
        putValue(context, key, obj);
    }

    public static Object getParam(Context context, String key, Object defaultObj) {
        return getValue(context, key, defaultObj);
    }

    public static void putPreference(Context context, String key, Object obj) {
        putValue(context, key, obj);
    }

    public static Object getPreference(Context context, String key, Object defaultObj) {
        return getValue(context, key, defaultObj);
    }

    /**
     * These primitive arguments are autoboxed, so they reach the Boolean, String and Integer
     * branches of putValue.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        putValue(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        putValue(context, key, value);
    }
}
