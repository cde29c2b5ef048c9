package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;

/**
 * function: 点击的国家
 */
public class RoomCountryEvent {
    // 远chat  iso==99 code=-1所有的国家 / 404 不显示 / 其它显示
    // 家园 和 关注 iso==99 和code==-1 不显示 反之则显示

    public CountryModel model;

    /**
     * No iso or code check happens here; receivers apply the display rules above.
     */
    public RoomCountryEvent(CountryModel model) {
        this.model = model;
    }

    public CountryModel getModel() {
        return model;
    }

    public void setModel(CountryModel model) {
        this.model = model;
    }
}
