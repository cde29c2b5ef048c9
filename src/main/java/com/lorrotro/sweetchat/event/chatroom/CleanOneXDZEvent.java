/*
 * Carries a single int, micnum, set once in the constructor and changeable later through its
 * setter.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class CleanOneXDZEvent {

    public int micnum;

    public CleanOneXDZEvent(int micnum) {
        this.micnum = micnum;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }
}
