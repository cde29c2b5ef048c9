/*
 * Holds a background's id, name and image, and whether it is selected as an int.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomBgModel extends BaseModel {
    public String id;
    public String name;
    public String image;
    /**
     * The only field with a setter, so a list can change which row is selected without rebuilding
     * the models.
     */
    public int is_selection;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getIs_selection() {
        return is_selection;
    }

    public void setIs_selection(int is_selection) {
        this.is_selection = is_selection;
    }
}
