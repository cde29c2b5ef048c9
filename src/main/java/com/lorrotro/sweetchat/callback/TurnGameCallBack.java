/*
 * Reports a turn game's start, plus its result and its end, each given a TurnGameModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.TurnGameModel;

public interface TurnGameCallBack {
    void onTurnStart();

    void onTurnResult(TurnGameModel turnGameModel);
    void onTurnEnd(TurnGameModel turnGameEndTime);
}
