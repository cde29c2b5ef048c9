/*
 * Carries a mic number and a target id string, both given to the constructor and exposed through
 * public fields and accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class InviteMicEvent {

    public int micnum;
    public String to_wowoid;

    /**
     * The int mic number precedes the id string here.
     */
    public InviteMicEvent(int micnum, String to_wowoid) {
        this.micnum = micnum;
        this.to_wowoid = to_wowoid;
    }

    public int getMicnum() {
        return micnum;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
