/*
 * Holds an image URL and a description string, both read through getters only.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class FirstGiftModel extends BaseModel {
    public String img_url;
    public String des;

    public String getImg_url() {
        return img_url;
    }

    public String getDes() {
        return des;
    }
}
