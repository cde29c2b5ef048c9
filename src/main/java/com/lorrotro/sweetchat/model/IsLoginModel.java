/*
 * Holds a wowo_id and an int code. code is 0 when not set, so a default cannot be told apart from
 * an explicit 0.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class IsLoginModel extends BaseModel {
    public String wowo_id;

    public int code;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
