package com.lorrotro.sweetchat.utils;

import com.alibaba.fastjson.JSON;

public class BaseJson {
    public static Object parseObject(Class c, String message) {
        Object object = JSON.parseObject(message, c);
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

    public static Object parseArray(Class c, String message) {
        Object object = JSON.parseArray(message, c);
        return object;
    }
}
