/*
 * Delivers a plate detail model on load and, through a second method, on update.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PlateInfoModel;

/**
 * 详情回调
 */
public interface PlateInfoCallBack {
    void onPlateInfoLoaded(PlateInfoModel plateInfoModel);

    void onPlateInfoUpdated(PlateInfoModel plateInfoModel);
}
