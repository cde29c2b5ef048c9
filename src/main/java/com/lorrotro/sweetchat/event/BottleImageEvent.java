/*
 * Event carrying an id, a URL and a fragment flag, all fixed by the constructor.
 */
package com.lorrotro.sweetchat.event;

public class BottleImageEvent {
    /**
     * The fields are public, so receivers can read or overwrite them without the getters.
     */
    public boolean fragment;
    public String id;
    public String url;

    public BottleImageEvent(boolean fragment, String id, String url) {
        this.fragment = fragment;
        this.id = id;
        this.url = url;
    }

    public boolean isFragment() {
        return fragment;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
