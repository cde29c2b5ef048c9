/*
 * Passes the chosen country model to the implementing listener.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;

/**
 * 语音包厢-国家选择
 */
public interface RoomCountryCallBack {
    void onRoomCountryChosen(CountryModel countryModel);
}
