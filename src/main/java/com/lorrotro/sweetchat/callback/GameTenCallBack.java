/*
 * Reports a game's start, a join by game name, and a result with a time.
 */
package com.lorrotro.sweetchat.callback;

public interface GameTenCallBack {
    /**
     * 开启新游戏
     */
    void onGameStart();

    void onGameJoin(String gameName);

    void onGameResult(String gameName, String time);
}
