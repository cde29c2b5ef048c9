/*
 * Event carrying two integers, def_type and type, read as public fields.
 */
package com.lorrotro.sweetchat.event;

public class BuyDefEvent {
    public int def_type;
    public int type;

    public BuyDefEvent(int def_type, int type) {
        this.def_type = def_type;
        this.type = type;
    }
}
