/*
 * Event that carries only the list position of the post to delete.
 */
package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:删除动态
 */

public class EventDeleteDynamics {

    public int mPosition;

    public EventDeleteDynamics(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getmPosition() {
        return mPosition;
    }
}
