/*
 * Event object carrying a single string payload, set at construction and read through getExt.
 */
package com.lorrotro.sweetchat.msg.module;

public class EventUpgradeReward {
    public String mExt;

    public EventUpgradeReward(String ext) {
        this.mExt = ext;
    }

    public String getExt() {
        return mExt;
    }
}
