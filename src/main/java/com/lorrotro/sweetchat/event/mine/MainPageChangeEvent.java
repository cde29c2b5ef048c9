/*
 * Carries one int index; the constructor takes any int, negative included, without checking it.
 */
package com.lorrotro.sweetchat.event.mine;

public class MainPageChangeEvent {
    public int index;

    public MainPageChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
