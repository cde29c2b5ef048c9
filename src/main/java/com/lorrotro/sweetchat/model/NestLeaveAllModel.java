/*
 * Pairs a count with a list of NestLeaveListModel entries.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class NestLeaveAllModel extends BaseModel {
    /**
     * Kept apart from the list, never derived from list.size().
     */
    public int count;
    /**
     * Returned as is by getList, so it stays null until assigned.
     */
    public List<NestLeaveListModel> list;

    public int getCount() {
        return count;
    }

    public List<NestLeaveListModel> getList() {
        return list;
    }
}
