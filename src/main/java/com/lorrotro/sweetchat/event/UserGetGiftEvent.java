/*
 * Carries an int type code and an extra string, each set through one of two constructors.
 */
package com.lorrotro.sweetchat.event;

public class UserGetGiftEvent {
    public String mExt = "";

    public int mType;




    public String getExt() {
        return mExt;
    }

    public int getType() {
        return mType;
    }


    public UserGetGiftEvent(int type, String ext) {
        mType = type;
        mExt = ext;
    }

    /**
     * Leaves mType at the int default of 0 and overwrites the empty-string default of mExt with
     * ext, which may be null.
     */
    public UserGetGiftEvent(String ext) {
        mExt = ext;

    }
}
