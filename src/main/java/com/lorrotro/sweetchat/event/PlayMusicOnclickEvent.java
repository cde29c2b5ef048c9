/*
 * Event carrying one int index, set at construction and read through getIndex.
 */
package com.lorrotro.sweetchat.event;

public class PlayMusicOnclickEvent {
    public int index;

    public PlayMusicOnclickEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
