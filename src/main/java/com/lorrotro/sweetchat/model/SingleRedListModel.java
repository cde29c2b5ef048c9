/*
 * Holds a header record in info and row records in detail, all of type SingleRedRecordModel, so
 * code that reads one can read the other. Both are null until assigned.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SingleRedListModel extends BaseModel {
    public SingleRedRecordModel info;
    public List<SingleRedRecordModel> detail;

    public SingleRedRecordModel getInfo() {
        return info;
    }

    public void setInfo(SingleRedRecordModel info) {
        this.info = info;
    }

    public List<SingleRedRecordModel> getDetail() {
        return detail;
    }

    public void setDetail(List<SingleRedRecordModel> detail) {
        this.detail = detail;
    }
}
