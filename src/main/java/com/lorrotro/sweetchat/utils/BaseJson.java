package com.lorrotro.sweetchat.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BaseJson {
    public static <T> T parseObject(Class<T> c, String message) {
        T object = JSON.parseObject(message, c);
        return object;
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
        List<T> object = JSON.parseArray(message, c);
        return object;
    }

    public static <T> T fromJson(Class<T> c, String message) {
        return parseObject(c, message);
    }

    /** 同 toJson */
    public static String a(Object object) {
        return toJson(object);
    }
}
