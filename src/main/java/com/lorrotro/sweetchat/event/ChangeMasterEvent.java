package com.lorrotro.sweetchat.event;

/**
 * Event carrying a mic_num and a to_wowoid, set once and read as public fields.
 */
public class ChangeMasterEvent {
    public int mic_num;
    public String to_wowoid;

    public ChangeMasterEvent(int mic_num, String to_wowoid) {
        this.mic_num = mic_num;
        this.to_wowoid = to_wowoid;
    }
}
