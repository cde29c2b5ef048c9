package com.lorrotro.sweetchat.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的统一入口：注册、注销、发送事件
 */
public class EventUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }

    /** 发送事件（同 post） */
    public static void a(Object event) {
        post(event);
    }

    /** 注册（同 register） */
    public static void b(Object subscriber) {
        register(subscriber);
    }

    /** 注销（同 unregister） */
    public static void c(Object subscriber) {
        unregister(subscriber);
    }
}
