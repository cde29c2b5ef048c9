package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:刷新动态的事件
 */

public class EventRefreshDynamics {
}
