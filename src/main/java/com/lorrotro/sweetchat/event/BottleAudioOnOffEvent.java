/*
 * Event holding one on/off flag, set at construction and read through getOnoff.
 */
package com.lorrotro.sweetchat.event;

public class BottleAudioOnOffEvent {
    public boolean onoff;

    public BottleAudioOnOffEvent(boolean onoff) {
        this.onoff = onoff;
    }

    public boolean getOnoff() {
        return onoff;
    }
}
