/*
 * Carries two display flags; the one-argument constructor fixes mShowPhoto at false, while the
 * two-argument constructor and the setter let it be chosen, and mShow has no setter.
 */
package com.lorrotro.sweetchat.drift_bottle.model;

public class EventShow {

    public boolean mShow;
    public boolean mShowPhoto;

    public EventShow(boolean mShow) {
        this.mShow = mShow;
        this.mShowPhoto = false;
    }

    public boolean ismShow() {
        return mShow;
    }

    public boolean ismShowPhoto() {
        return mShowPhoto;
    }

    public void setmShowPhoto(boolean mShowPhoto) {
        this.mShowPhoto = mShowPhoto;
    }

    public EventShow(boolean mShow, boolean mShowPhoto) {
        this.mShow = mShow;
        this.mShowPhoto = mShowPhoto;
    }
}
