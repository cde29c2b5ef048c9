/*
 * Reports a click on a novice tip, with no arguments.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomNoviceCallBack {
    void onNoviceTipClick();
}
