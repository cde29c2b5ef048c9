/*
 * Event holding one img_name string from its constructor, returned by getImg_name.
 */
package com.lorrotro.sweetchat.event;

public class SetTitleBarImgEvent {
    public String img_name;

    public SetTitleBarImgEvent(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }
}
