/*
 * Holds a medal's name, info text, two image strings, a gif id, a time string and whether it is
 * owned, all read through getters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MedalItemModel extends BaseModel {
    public String name;
    public String info;
    public String img;
    public String default_img;
    public String gif_id;
    public String add_time;
    /**
     * A primitive boolean, so it reads false until set; its getter is named isIs_get.
     */
    public boolean is_get;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getImg() {
        return img;
    }

    public String getDefault_img() {
        return default_img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public boolean isIs_get() {
        return is_get;
    }
}
