/*
 * Hands an opened poker item's model to the implementing listener.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PokerItemModel;

/**
 * 扑克开启回调
 */
public interface PokerOpenCallBack {
    void onPokerOpen(PokerItemModel pokerItemModel);
}
