/*
 * Has no fields; a receiver can tell it apart from other objects only by its class.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:告诉子fragment主页滑动
 */
public class NestChangeEvent {
    public NestChangeEvent() {
    }
}
