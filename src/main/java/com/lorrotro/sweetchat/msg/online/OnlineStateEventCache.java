/*
 * Loading the class runs a static block that creates a HashMap and a HashSet and stores neither.
 */
package com.lorrotro.sweetchat.msg.online;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 在线事件缓存
 */
public class OnlineStateEventCache {

    static {
        new HashMap<>();
        new HashSet<>();
    }
}
