/*
 * Carries the mic seat number mic_num for putting a user on or taking them off a mic.
 */
package com.lorrotro.sweetchat.event.chatroom;

/**
 * 麦位上麦或下麦事件
 */

public class UpMicEvent {

    public int mic_num;

    public UpMicEvent(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }
}
