/*
 * Wraps a single list of NestDayListModel items, stored and returned by reference.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class NestDayAllModel extends BaseModel {

    public List<NestDayListModel> list;

    public List<NestDayListModel> getList() {
        return list;
    }

    public void setList(List<NestDayListModel> list) {
        this.list = list;
    }
}
