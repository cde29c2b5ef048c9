/*
 * Holds a flag String and two lists of SingleEvaluationModel, label_list and user_label. The
 * accessors only read or assign them. Nothing here keeps the two lists in step, even though in the
 * sample they carry the same entries.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SingleLabelInfoModel extends BaseModel {

    /**
     * is_label : 1
     * label_list : [{"id":"1","label":"牛逼0","label_id":"1","count":"0","is_show":"0"},{"id":"2","label":"牛逼1","label_id":"2","count":"0","is_show":"0"},{"id":"9","label":"牛逼2","label_id":"3","count":"0","is_show":"0"},{"id":"10","label":"牛逼3","label_id":"4","count":"0","is_show":"0"},{"id":"11","label":"牛逼4","label_id":"5","count":"0","is_show":"0"},{"id":"12","label":"牛逼5","label_id":"6","count":"0","is_show":"0"}]
     * user_label : [{"id":"1","label":"牛逼0","label_id":"1","count":"0","is_show":"0"},{"id":"2","label":"牛逼1","label_id":"2","count":"0","is_show":"0"},{"id":"9","label":"牛逼2","label_id":"3","count":"0","is_show":"0"},{"id":"10","label":"牛逼3","label_id":"4","count":"0","is_show":"0"},{"id":"11","label":"牛逼4","label_id":"5","count":"0","is_show":"0"},{"id":"12","label":"牛逼5","label_id":"6","count":"0","is_show":"0"}]
     */

    public String is_label;
    /**
     * In the sample, id and label_id agree for the first two entries but differ after that (id "9"
     * pairs with label_id "3"). Code matching entries across the two lists must therefore use one
     * key consistently.
     */
    public List<SingleEvaluationModel> label_list;
    /**
     * Null until assigned; check before iterating.
     */
    public List<SingleEvaluationModel> user_label;

    public String getIs_label() {
        return is_label;
    }

    public void setIs_label(String is_label) {
        this.is_label = is_label;
    }

    public List<SingleEvaluationModel> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<SingleEvaluationModel> label_list) {
        this.label_list = label_list;
    }

    public List<SingleEvaluationModel> getUser_label() {
        return user_label;
    }

    public void setUser_label(List<SingleEvaluationModel> user_label) {
        this.user_label = user_label;
    }
}
