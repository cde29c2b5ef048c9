/*
 * Holds an isActivity string and a list of strings with plain accessors. It does not extend
 * BaseModel, and the setter stores the list reference as given.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

public class EggNoticeModel {

    public String isActivity;
    public List<String> list;

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

}
