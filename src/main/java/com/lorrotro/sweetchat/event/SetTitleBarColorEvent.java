/*
 * Event carrying one img_name string, set at construction and read through getImg_name.
 */
package com.lorrotro.sweetchat.event;

public class SetTitleBarColorEvent {
    public String img_name;

    public SetTitleBarColorEvent(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }
}
