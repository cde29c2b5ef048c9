/*
 * Pairs an int pos with a json String that is stored as given, never parsed or checked here.
 */
package com.lorrotro.sweetchat.event;

public class LookPhotoNewEvent {
    public int pos;
    public String json;

    public LookPhotoNewEvent(int pos, String json) {
        this.pos = pos;
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public int getPos() {
        return pos;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
