/*
 * Holds no fields; only the class distinguishes an instance.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 刷新用户的余额
 */

public class RefreshBalanceEvent {
    public RefreshBalanceEvent() {
    }
}
