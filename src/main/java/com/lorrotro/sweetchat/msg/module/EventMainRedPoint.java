/*
 * Event object carrying one boolean flag, set by the constructor and read through isShow.
 */
package com.lorrotro.sweetchat.msg.module;

public class EventMainRedPoint {
    public boolean mShow;

    public EventMainRedPoint(boolean show) {
        this.mShow = show;
    }

    public boolean isShow() {
        return mShow;
    }
}
