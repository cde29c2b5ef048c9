/*
 * Fieldless type; only its class identifies an instance.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 刷新房间列表
 */

public class RefreshRoomEvent {
    public RefreshRoomEvent() {
    }
}
