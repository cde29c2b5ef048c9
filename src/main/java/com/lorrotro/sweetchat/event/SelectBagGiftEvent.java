/*
 * Records a selected GiftModel with its page and index. The fields are declared after the methods
 * but are still set by the constructor. SelectGiftEvent has the same shape, so only the class
 * separates the two.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

/**
 * function:选中礼物事件
 */

public class SelectBagGiftEvent {
    /**
     * page and index are stored as given, with no range check; both are ints, so swapping them
     * still compiles.
     */
    public SelectBagGiftEvent(int page, int index, GiftModel giftModel) {
        this.page = page;
        this.index = index;
        this.giftModel = giftModel;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }

    public int getIndex() {
        return index;
    }

    public int getPage() {
        return page;
    }

    public void setGiftModel(GiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int page;
    public int index;
    public GiftModel giftModel;
}
