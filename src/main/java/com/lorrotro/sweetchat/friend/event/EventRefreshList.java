package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:数据刷新
 */
public class EventRefreshList {
}
