/*
 * Holds one int, noviceType, taken from the constructor; nothing here limits its range, so any int
 * value is stored as is.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:新手推荐引导
 */

public class NoviceEvent {
    public int noviceType;

    public NoviceEvent(int noviceType) {
        this.noviceType = noviceType;
    }

    public int getNoviceType() {
        return noviceType;
    }

    public void setNoviceType(int noviceType) {
        this.noviceType = noviceType;
    }
}
