/*
 * Delivers a flag game's result model together with a sole number text.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.FlagGameModel;

/**
 * 翻牌夺旗
 */
public interface FlagGameCallBack {
    void onFlagResult(FlagGameModel flagGame, String soleNumberText);
}
