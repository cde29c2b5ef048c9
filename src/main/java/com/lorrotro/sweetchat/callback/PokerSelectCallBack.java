/*
 * Splits poker card selection into pick, drop and confirm events, each given the item's position
 * and model.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PokerSelectModel;

/**
 * 扑克游戏选择回调
 */
public interface PokerSelectCallBack {
    void onPokerPick(int pos, PokerSelectModel item);

    void onPokerDrop(int pos, PokerSelectModel item);

    void onPokerConfirm(int pos, PokerSelectModel item);
}
