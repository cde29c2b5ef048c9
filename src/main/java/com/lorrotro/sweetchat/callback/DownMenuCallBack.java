/*
 * Signals that the menu closed and, separately, a read action.
 */
package com.lorrotro.sweetchat.callback;

public interface DownMenuCallBack {
    void onMenuClose();
    //通知
    void read();
}
