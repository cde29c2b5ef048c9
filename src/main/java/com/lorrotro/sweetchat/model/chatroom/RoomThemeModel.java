/*
 * Holds a theme name and whether it is checked.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomThemeModel extends BaseModel {
    public String name;
    /**
     * The only field with a setter; it starts false on each new object.
     */
    public boolean ischeck;

    public RoomThemeModel() {
    }

    public RoomThemeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
