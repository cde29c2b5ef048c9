/*
 * Thin wrappers over fastjson: parseObject, parseArray and fromJson pass straight to JSON and let
 * parse errors propagate, while toJson returns an empty string for null input or when
 * serialization throws.
 */
package com.lorrotro.sweetchat.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BaseJson {
    public static <T> T parseObject(Class<T> c, String message) {
        return JSON.parseObject(message, c);
    }

    public static String toJson(Object object) {
        String s = "";
        try {
            if (object != null) {
                s = JSON.toJSONString(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static <T> List<T> parseArray(Class<T> c, String message) {
        return JSON.parseArray(message, c);
    }

    public static <T> T fromJson(Class<T> c, String message) {
        return parseObject(c, message);
    }
}
