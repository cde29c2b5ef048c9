/*
 * Carries a goRemind boolean and a label_id String, with plain accessors. goRemind is false when
 * not set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class InfoCallBackModel extends BaseModel {
    /**
     * 是否跳转到完善资料提醒页面
     */
    public boolean goRemind;
    public String label_id;

    public boolean isGoRemind() {
        return goRemind;
    }

    public void setGoRemind(boolean goRemind) {
        this.goRemind = goRemind;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }
}
