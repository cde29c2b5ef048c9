/*
 * Carries no state; an instance is distinguishable from others only by its type.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:搜索提示
 */

public class PlaceholderEvent {
    public PlaceholderEvent() {
    }
}
