/*
 * Supplies a gift dialog with a pack image and a list of GiftModel entries. Unlike the
 * neighbouring models, it does not extend BaseModel.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

import java.util.List;

public class GiftDialogModel {
    //背包礼物图
    public String pack_img;
    public List<GiftModel> gift_list;

    public String getPack_img() {
        return pack_img;
    }

    public void setPack_img(String pack_img) {
        this.pack_img = pack_img;
    }

    public List<GiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftModel> gift_list) {
        this.gift_list = gift_list;
    }
}
