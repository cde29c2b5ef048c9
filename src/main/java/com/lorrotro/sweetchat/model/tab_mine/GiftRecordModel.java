/*
 * Holds one gift in a record list: gift_id, gift_name, gift_img, quantity and tag_img. All are
 * Strings that stay null until set, exposed as public fields and through getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 赠送礼物-我的记录-礼物记录列表  */

public class GiftRecordModel extends BaseModel {
    /**
     * gift_id is a String, so matching it against a numeric id needs conversion; "07" and "7" are
     * not equal as strings.
     */
    public String gift_id;
    public String gift_name;
    public String gift_img;
    public String quantity;
    public String tag_img;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }
}
