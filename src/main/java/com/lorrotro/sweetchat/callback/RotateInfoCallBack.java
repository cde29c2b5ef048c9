/*
 * Delivers a loaded list of rotate info models in one call.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.RotateInfoModel;

import java.util.List;

public interface RotateInfoCallBack {
    void onRotateInfoLoaded(List<RotateInfoModel> rotateInfoModelList);
}
