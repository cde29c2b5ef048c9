/*
 * Pushes an updated gold model to whichever listener implements it.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.GoldModel;

/**
 * 个人中心
 */
public interface GoldCallBack {
    void onGoldUpdated(GoldModel goldModel);
}
