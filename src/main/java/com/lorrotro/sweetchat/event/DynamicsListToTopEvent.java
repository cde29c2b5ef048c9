/*
 * Event carrying one list position, set at construction and read through getPosition.
 */
package com.lorrotro.sweetchat.event;

public class DynamicsListToTopEvent {
    public int position;

    public DynamicsListToTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
