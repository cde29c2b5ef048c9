/*
 * Holds a group's id, name and image, a quantity, two gift counts and a gift name and image, all
 * as public fields with getters and no setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftGroupModel extends BaseModel {
    public String id;
    public String name;
    public String img;
    /**
     * The three counts are plain ints, so any count never set reads 0 rather than null.
     */
    public int quantity;
    public int get_gift_count;
    public int gift_count;
    public String gift_name;
    public String gift_img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getGet_gift_count() {
        return get_gift_count;
    }

    public int getGift_count() {
        return gift_count;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }
}
