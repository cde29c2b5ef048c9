/*
 * Event carrying one int type, set by the constructor and read via getType.
 */
package com.lorrotro.sweetchat.event;

public class EndPokerSelectEvent {
    public int type;

    public EndPokerSelectEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
