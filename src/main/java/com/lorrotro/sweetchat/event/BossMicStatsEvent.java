/*
 * Wraps one boolean, given at construction and readable or replaceable through its getter and
 * setter.
 */
package com.lorrotro.sweetchat.event;

public class BossMicStatsEvent {

    public boolean is_open;

    public BossMicStatsEvent(boolean is_open) {
        this.is_open = is_open;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
