package com.lorrotro.sweetchat.event;

/**
 * 选中标签
 */
public class FlagSelectEvent {
}
