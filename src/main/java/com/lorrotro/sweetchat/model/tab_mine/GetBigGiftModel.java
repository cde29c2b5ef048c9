/*
 * Holds one entry as two image strings, gift_small_img and icon_url. Both are null until set and
 * are exposed as public fields and through getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 收到的大礼物model */
public class GetBigGiftModel extends BaseModel {

    public String gift_small_img;
    public String icon_url ;

    public String getGift_small_img() {
        return gift_small_img;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
