/*
 * Notifies about an opened box either with the game model alone or with an extra result string.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.FlagGameModel;

/**
 * 盲盒游戏回调
 */
public interface BoxGameCallBack {
    void onBoxOpened(FlagGameModel gameModel);

    void onBoxOpenedWithResult(FlagGameModel gameModel, String result);
}
