/*
 * Holds three image strings for a card, a main image plus top and bottom images, each with
 * accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 名片信息
 */
public class BusinessCardModel extends BaseModel {

    /**
     * All three image fields are null until assigned.
     */
    public String img;
    public String img_top;
    public String img_bottom;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_top() {
        return img_top;
    }

    public void setImg_top(String img_top) {
        this.img_top = img_top;
    }

    public String getImg_bottom() {
        return img_bottom;
    }

    public void setImg_bottom(String img_bottom) {
        this.img_bottom = img_bottom;
    }
}
