/*
 * Carries a target id string and an int mic number, set in the constructor and exposed through
 * public fields and accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class NoLikeEvent {

    public String to_wowoid;
    public int mic_num;

    /**
     * The id string comes first, then the mic number.
     */
    public NoLikeEvent(String to_wowoid, int mic_num) {
        this.to_wowoid = to_wowoid;
        this.mic_num = mic_num;
    }



    public int getMic_num() {
        return mic_num;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
