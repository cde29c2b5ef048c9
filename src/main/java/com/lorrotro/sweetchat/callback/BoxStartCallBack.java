/*
 * Reports a box game starting, with its name and its start and end times as strings.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 盲盒游戏开启回调
 */
public interface BoxStartCallBack {
    void onBoxStart(String gameName, String startTime, String endTime);
}
