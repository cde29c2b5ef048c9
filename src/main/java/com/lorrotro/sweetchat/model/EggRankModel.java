/*
 * Holds two EggModel lists, today and yesterday, with plain accessors. The setters keep the passed
 * list references, and either list is null until set.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

public class EggRankModel {

    public List<EggModel> today;
    public List<EggModel> yesterday;

    public List<EggModel> getToday() {
        return today;
    }

    public void setToday(List<EggModel> today) {
        this.today = today;
    }

    public List<EggModel> getYesterday() {
        return yesterday;
    }

    public void setYesterday(List<EggModel> yesterday) {
        this.yesterday = yesterday;
    }

}
