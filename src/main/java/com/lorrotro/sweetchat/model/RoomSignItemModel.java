/*
 * Holds one line of text and an icon string.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomSignItemModel extends BaseModel {
    public String msg;
    public String icon;

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }
}
