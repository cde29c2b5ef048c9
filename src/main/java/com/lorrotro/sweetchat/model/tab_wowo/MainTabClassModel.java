/*
 * Holds one main tab entry, its cate_id, tab_name and tab_type, as public fields with accessors
 * that copy values in and out without checks.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;

public class MainTabClassModel  extends BaseModel {
    /**
     * cate_id : 1
     * tab_name : We撩
     * tab_type : 1
     */
    public String cate_id;
    public String tab_name;
    /**
     * An int, so a missing tab_type reads as 0.
     */
    public int tab_type;

    public String getCate_id() {
        return cate_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public int getTab_type() {
        return tab_type;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
