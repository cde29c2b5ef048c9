/*
 * Event object pairing an integer type with a string payload, both set by the constructor and also
 * exposed as public fields.
 */
package com.lorrotro.sweetchat.msg.module;

public class EventGiveGift {
    public int mType;
    public String mExt = "";

    public EventGiveGift(int type, String ext) {
        this.mType = type;
        this.mExt = ext;
    }

    public String getExt() {
        return mExt;
    }
    public int getType() {
        return mType;
    }
}
