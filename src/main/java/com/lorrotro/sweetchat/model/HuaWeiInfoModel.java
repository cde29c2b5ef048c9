/*
 * Holds three account identifiers, open_id, union_id and client_id, as Strings with plain getters
 * and setters. Each stays null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class HuaWeiInfoModel extends BaseModel{
    /**
     * open_id and union_id are distinct fields, and this class does not derive one from the other.
     */
    public String open_id;
    public String union_id;
    public String client_id;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
