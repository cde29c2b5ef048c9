/*
 * Carries no data; an instance means something only through its class.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 刷新用户的资料
 */

public class RefreshHomeMineUserEvent {
    public RefreshHomeMineUserEvent() {
    }
}
