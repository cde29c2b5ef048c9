/*
 * Carries a target id, an int mic number and a long mic token. All three are set in one
 * constructor and stay readable and writable through public fields or accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class LikeEvent {

    public String to_wowoid;
    public int mic_num;
    /**
     * Declared long, unlike the int mic_num, so it holds values beyond the int range.
     */
    public long mic_token;// 麦权限
    /**
     * Takes id, mic number, then token.
     */
    public LikeEvent(String to_wowoid, int mic_num, long mic_token) {
        this.to_wowoid = to_wowoid;
        this.mic_num = mic_num;
        this.mic_token = mic_token;
    }



    public int getMic_num() {
        return mic_num;
    }

    public long getMic_token() {
        return mic_token;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setMic_token(long mic_token) {
        this.mic_token = mic_token;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
