/*
 * Holds one banner entry as public fields on a BaseModel subclass, each with a getter and setter
 * that read or write the field directly with no checks, so null and any text pass through
 * unchanged.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BannerTimeModel;

public class BannerModel extends BaseModel {

    public String title;



    /**
     * An int, so a banner whose type is never set reads as 0 rather than null.
     */
    public int banner_type;

    public String banner_url;

    public String h5_url;

    public String room_id;

    /**
     * Nested BannerTimeModel object that stays null when never set, so callers must check it
     * before reading its members.
     */
    public BannerTimeModel new_user_day;

    public int getBanner_type() {
        return banner_type;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public BannerTimeModel getNew_user_day() {
        return new_user_day;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getTitle() {
        return title;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setNew_user_day(BannerTimeModel new_user_day) {
        this.new_user_day = new_user_day;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
