/*
 * Carries dice game events: a roll, a bet by game id, a result split into left and right player
 * lists with a minimum value and a time, an end, and a cancel flagged by a string.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.DiceUserModel;

import java.util.List;

/**
 * 页面骰子选择回调
 */
public interface DiceCallBack {
    void onDiceRoll();

    void onDiceBet(String gameId);

    void onDiceResult(String gameName, List<DiceUserModel> left, List<DiceUserModel> right, int minValue, String time);

    void onDiceEnd();

    void onDiceCancel(String isGameEnd);
}
