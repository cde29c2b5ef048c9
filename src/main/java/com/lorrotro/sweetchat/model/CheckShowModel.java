/*
 * Wraps a single show string, with accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class CheckShowModel extends BaseModel{
    /**
     * A String, not a boolean, so callers compare its text. It is null until set.
     */
    public String show;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

}
