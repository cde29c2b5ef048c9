/*
 * Holds two RankModel lists, now_info and before_info, each with a plain getter and setter; both
 * are null until set and are stored by reference.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class RankAllModel extends BaseModel {

    public List<RankModel> now_info;
    public List<RankModel> before_info;

    public List<RankModel> getBefore_info() {
        return before_info;
    }

    public void setBefore_info(List<RankModel> before_info) {
        this.before_info = before_info;
    }

    public List<RankModel> getNow_info() {
        return now_info;
    }

    public void setNow_info(List<RankModel> now_info) {
        this.now_info = now_info;
    }
}
