/*
 * Passes a selected game's id and name to the implementing listener.
 */
package com.lorrotro.sweetchat.callback;

public interface BottomGameCallBack {
    void onGameSelected(String gameId,String gameName);
}
