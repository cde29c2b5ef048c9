/*
 * Event carrying one int index, set at construction and returned by getIndex.
 */
package com.lorrotro.sweetchat.event;

public class NoticeWowoFragmentChangePageEvent {
    public int index;

    public NoticeWowoFragmentChangePageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
