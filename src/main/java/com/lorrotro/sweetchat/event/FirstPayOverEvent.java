/*
 * Event carrying one extStr string, set by the constructor and read via getExtStr.
 */
package com.lorrotro.sweetchat.event;

public class FirstPayOverEvent {
    public String extStr;

    public FirstPayOverEvent(String extStr) {
        this.extStr = extStr;
    }

    public String getExtStr() {
        return extStr;
    }
}
