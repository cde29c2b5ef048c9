/*
 * Holds no data; only its class distinguishes an instance.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 同步麦上信息
 */

public class TellMeMicInfoEvent {
    public TellMeMicInfoEvent() {
    }
}
