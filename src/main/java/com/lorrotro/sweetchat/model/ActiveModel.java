/*
 * Holds the banner data of a BaseModel: five BannerModel lists and two single alert banners. Every
 * field is public and also has a getter and setter, so direct access and accessor calls read and
 * write the same value. Some getters appear above the fields they return, but field order has no
 * effect on behavior.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;

import java.util.List;

public class ActiveModel extends BaseModel {
    /**
     * Like every list here, it stays null until assigned. Callers must null-check before iterating
     * or reading its size.
     */
    public List<BannerModel> room_activity;
    public List<BannerModel> banner_list;
    public List<BannerModel> room_activity_ar;
    public List<BannerModel> room_activity_ar2;
    public List<BannerModel> banner_list_ar;

    /**
     * Returns room_active_list_2, which is declared just below.
     */
    public List<BannerModel> getRoom_active_list_2() {
        return room_active_list_2;
    }

    public List<BannerModel> room_active_list_2;

    public BannerModel getIndex_alert_activity() {
        return index_alert_activity;
    }

    public BannerModel getIndex_alert_activity_ar() {
        return index_alert_activity_ar;
    }

    /**
     * Holds one BannerModel rather than a list. It is null until set, so check before reading its
     * fields.
     */
    public BannerModel index_alert_activity;
    /**
     * Same kind of single banner as index_alert_activity, stored separately and also null until
     * set.
     */
    public BannerModel index_alert_activity_ar;

    public List<BannerModel> getBanner_list_ar() {
        return banner_list_ar;
    }

    public void setBanner_list_ar(List<BannerModel> banner_list_ar) {
        this.banner_list_ar = banner_list_ar;
    }


    public List<BannerModel> getRoom_activity_ar() {
        return room_activity_ar;
    }

    public void setRoom_activity_ar(List<BannerModel> room_activity_ar) {
        this.room_activity_ar = room_activity_ar;
    }

    public List<BannerModel> getRoom_activity_ar2() {
        return room_activity_ar2;
    }

    public void setRoom_activity_ar2(List<BannerModel> room_activity_ar2) {
        this.room_activity_ar2 = room_activity_ar2;
    }


    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }


    public List<BannerModel> getRoom_activity() {
        return room_activity;
    }

    public void setRoom_activity(List<BannerModel> room_activity) {
        this.room_activity = room_activity;
    }

    public void setIndex_alert_activity(BannerModel index_alert_activity) {
        this.index_alert_activity = index_alert_activity;
    }

    public void setIndex_alert_activity_ar(BannerModel index_alert_activity_ar) {
        this.index_alert_activity_ar = index_alert_activity_ar;
    }

    public void setRoom_active_list_2(List<BannerModel> room_active_list_2) {
        this.room_active_list_2 = room_active_list_2;
    }


}
