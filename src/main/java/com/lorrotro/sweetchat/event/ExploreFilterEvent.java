/*
 * Wraps one boolean, isBottle, which the constructor sets and isBottle and setBottle read and
 * change.
 */
package com.lorrotro.sweetchat.event;

public class ExploreFilterEvent {
    public boolean isBottle;

    public ExploreFilterEvent(boolean isBottle) {
        this.isBottle = isBottle;

    }

    public boolean isBottle() {
        return isBottle;
    }

    public void setBottle(boolean bottle) {
        isBottle = bottle;
    }
}
