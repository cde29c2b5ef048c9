/*
 * Event carrying one list position, set at construction and read via getPosition.
 */
package com.lorrotro.sweetchat.event;

public class RoomListToTopEvent {
    public int position;

    public RoomListToTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
