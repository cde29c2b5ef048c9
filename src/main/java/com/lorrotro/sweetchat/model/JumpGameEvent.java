/*
 * Wraps one URL string, h5_room_url, settable directly or through its accessor pair.
 */
package com.lorrotro.sweetchat.model;

public class JumpGameEvent {

    public String h5_room_url;

    public String getH5_room_url() {
        return h5_room_url;
    }

    public void setH5_room_url(String h5_room_url) {
        this.h5_room_url = h5_room_url;
    }
}
