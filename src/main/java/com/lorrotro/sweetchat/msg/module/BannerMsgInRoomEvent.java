/*
 * Event object holding an integer type and a string payload, readable through the getters or the
 * public fields.
 */
package com.lorrotro.sweetchat.msg.module;

public class BannerMsgInRoomEvent {
    public int mType;
    public String mExt = "";

    /**
     * The type is left at its default of zero here.
     */
    public BannerMsgInRoomEvent(String ext){
        mExt = ext;
    }

    public String getExt() {
        return mExt;
    }

    public int getType() {
        return mType;
    }

    public BannerMsgInRoomEvent(int type, String mExt) {
        this.mType = type;
        this.mExt = mExt;
    }
}
