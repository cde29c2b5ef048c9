/*
 * Only onPlateStarted must be implemented. The start-click, cancel, rank and help hooks default to
 * doing nothing, so implementers override only the ones they use.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 大转盘选择开始回调
 */
public interface PlateStartCallBack {
    /**
     * 立即开始游戏点击
     */
    default void onPlateStartClick() {
    }

    void onPlateStarted(String gameName, String time);

    /**
     * 取消大转盘
     */
    default void onPlateStartCancel() {
    }

    /**
     * 骰子开始页：查看排行
     */
    default void onRank() {
    }

    /**
     * 骰子开始页：查看帮助
     */
    default void onHelp() {
    }
}
