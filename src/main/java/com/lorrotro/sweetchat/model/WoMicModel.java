/*
 * Pairs an int mic_num with a mic_wowo_id string, and the only constructor sets both. The field
 * initializer runs first and the constructor argument then overwrites it, so a null argument
 * leaves the field null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class WoMicModel extends BaseModel {
    public int mic_num;//麦位
    public String mic_wowo_id="";//蜜语id

    public WoMicModel(int mic_num, String mic_wowo_id) {
        this.mic_num = mic_num;
        this.mic_wowo_id = mic_wowo_id;
    }

    public int getMic_num() {
        return mic_num;
    }

    public String getMic_wowo_id() {
        return mic_wowo_id;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public void setMic_wowo_id(String mic_wowo_id) {
        this.mic_wowo_id = mic_wowo_id;
    }
}
