/*
 * Carries one boolean, xdz_trun_on_off. It is fixed by the constructor and exposed through a
 * public field plus a getter and setter.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class AdminMenuTurnOnOffXDZEvent {
    public boolean xdz_trun_on_off;

    public AdminMenuTurnOnOffXDZEvent(boolean xdz_trun_on_off) {
        this.xdz_trun_on_off = xdz_trun_on_off;
    }

    public boolean isXdz_trun_on_off() {
        return xdz_trun_on_off;
    }

    public void setXdz_trun_on_off(boolean xdz_trun_on_off) {
        this.xdz_trun_on_off = xdz_trun_on_off;
    }
}
