/*
 * Reports a plate being chosen or removed, identified by its name.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 大转盘选择
 */
public interface PlateSelectCallBack {
    void onPlateChosen(String plateName);

    void onPlateRemoved(String plateName);
}
