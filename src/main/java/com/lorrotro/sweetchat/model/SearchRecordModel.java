/*
 * Holds one search key string.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SearchRecordModel extends BaseModel {
    public String search_key;

    /**
     * Leaves search_key null until the field is set directly, since there is no setter.
     */
    public SearchRecordModel() {
    }

    public SearchRecordModel(String search_key) {
        this.search_key = search_key;
    }

    public String getSearch_key() {
        return search_key;
    }
}
