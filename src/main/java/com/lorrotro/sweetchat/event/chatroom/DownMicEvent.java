/*
 * Carries whether the action concerns oneself, a target id and a mic number. All three come from
 * one constructor and stay readable and writable through public fields or accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class DownMicEvent {

    /**
     * The true default never survives, because the only constructor always assigns is_self.
     */
    public boolean is_self = true;
    public int mic_num;
    public String to_wowoid;

    /**
     * Takes the flag first, then the id, then the mic number, unlike the field declaration order.
     */
    public DownMicEvent(boolean is_self, String to_wowoid, int mic_num) {
        this.is_self = is_self;
        this.to_wowoid = to_wowoid;
        this.mic_num = mic_num;
    }

    public int getMic_num() {
        return mic_num;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
