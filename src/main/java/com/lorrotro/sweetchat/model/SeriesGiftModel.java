/*
 * Holds a single image string.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SeriesGiftModel extends BaseModel {
    public String img;

    public String getImg() {
        return img;
    }
}
