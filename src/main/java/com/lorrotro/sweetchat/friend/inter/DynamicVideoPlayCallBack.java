/*
 * Callback with a single method, invoked to signal that playback starts.
 */
package com.lorrotro.sweetchat.friend.inter;

public interface DynamicVideoPlayCallBack {

    void onStartPlay();
}
