/*
 * Event carrying one extra string given at construction, with no getter.
 */
package com.lorrotro.sweetchat.event;

public class JudgeIsCanCloseRoomEvent {
    public String extra;

    public JudgeIsCanCloseRoomEvent(String extra) {
        this.extra = extra;
    }
}
