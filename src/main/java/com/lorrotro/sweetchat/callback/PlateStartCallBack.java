package com.lorrotro.sweetchat.callback;

/**
 * 大转盘选择开始回调
 */
public interface PlateStartCallBack {
    /**
     * 立即开始游戏点击
     */
    void onPlateStartClick();

    /**
     * The start time is passed as a string together with the game name.
     */
    void onPlateStarted(String gameName, String time);

    /**
     * 取消大转盘
     */
    void onPlateStartCancel();
}
