/*
 * Pairs an int OpenType with a raw HashMap, both given to the constructor.
 */
package com.lorrotro.sweetchat.event;

import java.util.HashMap;

public class GiftSendDialogEvent {
    public int OpenType;
    /**
     * Raw HashMap without type parameters, so readers cast keys and values themselves; it is kept
     * by reference.
     */
    public HashMap giftMap;

    public GiftSendDialogEvent(int openType, HashMap giftMap) {
        OpenType = openType;
        this.giftMap = giftMap;
    }

    public HashMap getGiftMap() {
        return giftMap;
    }

    public int getOpenType() {
        return OpenType;
    }

    public void setGiftMap(HashMap giftMap) {
        this.giftMap = giftMap;
    }

    public void setOpenType(int openType) {
        OpenType = openType;
    }
}
