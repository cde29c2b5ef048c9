/*
 * One label entry made of five String fields with plain accessors. SingleLabelInfoModel keeps two
 * lists of these entries.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SingleEvaluationModel  extends BaseModel {

    /**
     * id : 1
     * label : 幽默
     * label_id : 1
     * count : 0
     * is_show : 0
     */

    public String id;
    public String label;
    /**
     * id and label_id are distinct values. In the SingleLabelInfoModel sample, one entry has id
     * "9" with label_id "3", so lookups must use the intended key.
     */
    public String label_id;
    public String count;
    /**
     * count and is_show are Strings, so use equals("0") or parse them before any numeric check.
     */
    public String is_show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }
}
