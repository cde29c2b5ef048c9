/*
 * Separates a click on the info area from the delivery of loaded info.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.InfoCallBackModel;

/**
 * 一对一 UI 信息回调
 */
public interface SingleInfoCallBack {
    void onInfoClick();

    void onInfoLoaded(InfoCallBackModel infoCallBackModel);
}
