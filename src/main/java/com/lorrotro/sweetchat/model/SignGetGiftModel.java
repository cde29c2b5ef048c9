/*
 * Holds an icon string, a day string and a title string, read through getters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SignGetGiftModel extends BaseModel {
    public String icon;
    public String day;
    public String title;

    public String getIcon() {
        return icon;
    }

    public String getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }
}
