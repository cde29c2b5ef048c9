/*
 * Holds a time split into day, hour and minutes, each as a string; there are getters but no
 * setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class BannerTimeModel extends BaseModel {
    public String day;
    public String hour;
    public String minutes;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getMinutes() {
        return minutes;
    }
}
