/*
 * Callback that reports the chosen gift quantity as an int.
 */
package com.lorrotro.sweetchat.interfaces;

public interface GiftNumSelectCallBack {
    void onSelectNum(int num);
}
