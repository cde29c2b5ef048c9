/*
 * Wraps the default EventBus. register and unregister check isRegistered first, so repeating
 * either call does nothing instead of raising an EventBus error; postEvent is an alias of post.
 */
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
}
