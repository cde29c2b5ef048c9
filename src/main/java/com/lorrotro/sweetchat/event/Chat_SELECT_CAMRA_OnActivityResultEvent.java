/*
 * Holds the given ArrayList of GLImage by reference, not as a copy, so later edits to that list
 * show through; null is stored as is.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.msg.module.GLImage;

import java.util.ArrayList;

public class Chat_SELECT_CAMRA_OnActivityResultEvent {

    public ArrayList<GLImage> images;

    public Chat_SELECT_CAMRA_OnActivityResultEvent(ArrayList<GLImage> images) {
        this.images = images;
    }

    public ArrayList<GLImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<GLImage> images) {
        this.images = images;
    }
}
