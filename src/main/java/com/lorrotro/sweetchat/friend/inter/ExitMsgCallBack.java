/*
 * Callback with a single method that signals an exit event to its implementer.
 */
package com.lorrotro.sweetchat.friend.inter;

public interface ExitMsgCallBack {
    void onExit();
}
