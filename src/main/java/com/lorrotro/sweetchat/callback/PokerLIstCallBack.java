/*
 * Passes a poker list item's position and model to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PokerListModel;

/**
 * 扑克游戏页面回调
 */
public interface PokerLIstCallBack {
    void onPokerListItem(int pos, PokerListModel model);
}
