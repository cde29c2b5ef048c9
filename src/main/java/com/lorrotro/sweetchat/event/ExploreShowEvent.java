/*
 * Holds one int, exploreType, given at construction; no range of values is checked.
 */
package com.lorrotro.sweetchat.event;

public class ExploreShowEvent {

    public int exploreType;

    public ExploreShowEvent(int exploreType) {
        this.exploreType = exploreType;
    }

    public int getExploreType() {
        return exploreType;
    }

    public void setExploreType(int exploreType) {
        this.exploreType = exploreType;
    }

}
