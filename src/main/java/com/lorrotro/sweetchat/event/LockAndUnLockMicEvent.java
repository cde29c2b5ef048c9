/*
 * Holds two ints, micnum and type, set together by the constructor.
 */
package com.lorrotro.sweetchat.event;

public class LockAndUnLockMicEvent {

    public int micnum;
    public int type;

    /**
     * Both arguments are int, so the compiler cannot catch them passed in the wrong order.
     */
    public LockAndUnLockMicEvent(int micnum, int type) {
        this.micnum = micnum;
        this.type = type;
    }

    public int getMicnum() {
        return micnum;
    }

    public int getType() {
        return type;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
