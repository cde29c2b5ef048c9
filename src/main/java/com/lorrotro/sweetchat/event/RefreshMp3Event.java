/*
 * Event carrying one json string from its constructor; nothing in this class parses it.
 */
package com.lorrotro.sweetchat.event;

public class RefreshMp3Event {
    public String json;

    public RefreshMp3Event(String json) {
        this.json = json;
    }
}
