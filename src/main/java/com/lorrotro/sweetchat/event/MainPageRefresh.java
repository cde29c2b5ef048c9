/*
 * Holds no fields, so an instance carries no data and only its class has meaning.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:消息推送，刷新
 */
public class MainPageRefresh {
    public MainPageRefresh() {
    }
}
