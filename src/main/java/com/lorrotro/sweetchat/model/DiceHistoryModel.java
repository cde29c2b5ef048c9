/*
 * Mutable bean extending BaseModel holding one history entry: an add_time and a win_type, both as
 * text that the accessors read or assign without checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DiceHistoryModel extends BaseModel {
    public String add_time;
    public String win_type;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getWin_type() {
        return win_type;
    }

    public void setWin_type(String win_type) {
        this.win_type = win_type;
    }
}
