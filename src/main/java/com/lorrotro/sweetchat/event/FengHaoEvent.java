/*
 * Event carrying one message string, fixed at construction and read via getMsg.
 */
package com.lorrotro.sweetchat.event;

public class FengHaoEvent {
    public String msg;

    public FengHaoEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
