/*
 * Wraps one SearchRecordModel reference, stored without copy or null check, readable through the
 * public field or getSearchRecordModel and replaceable through the setter.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.SearchRecordModel;

/**
 * function: 点击搜索的历史
 */
public class SelectHistoryEvent {
    public SearchRecordModel searchRecordModel;

    public SelectHistoryEvent(SearchRecordModel searchRecordModel) {
        this.searchRecordModel = searchRecordModel;
    }

    public SearchRecordModel getSearchRecordModel() {
        return searchRecordModel;
    }

    public void setSearchRecordModel(SearchRecordModel searchRecordModel) {
        this.searchRecordModel = searchRecordModel;
    }
}
