/*
 * Holds pending float-screen items in a first-in, first-out queue shared through a lazily created
 * singleton. Producers call add; the display side checks hasNext and takes items with next, which
 * returns null when the queue is empty. Every method synchronizes on the instance, so adding and
 * taking may happen on different threads.
 */
package com.lorrotro.sweetchat.utils;

import com.lorrotro.sweetchat.model.FloatScreenModel;

import java.util.LinkedList;

/**
 * 飘屏消息队列：收到的飘屏先入队，界面空闲时逐条取出展示
 */
public class FloatScreenUtils {

    private static FloatScreenUtils instance;

    private final LinkedList<FloatScreenModel> queue = new LinkedList<>();

    public static synchronized FloatScreenUtils getInstance() {
        if (instance == null) {
            instance = new FloatScreenUtils();
        }
        return instance;
    }

    public synchronized void add(String dataJson, int type, int showType) {
        queue.add(new FloatScreenModel(dataJson, type, showType));
    }

    public synchronized boolean hasNext() {
        return !queue.isEmpty();
    }

    public synchronized FloatScreenModel next() {
        return queue.poll();
    }

    /**
     * 不再展示，丢弃未展示的飘屏
     */
    public synchronized void hide() {
        queue.clear();
    }
}
