/*
 * Holds QQInfo account fields, qq_app_id, nikename, sex and head_url, as public fields with
 * accessors that pass values through unchanged.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class QQInfo extends BaseModel {

    public String qq_app_id;
    public String nikename;
    /**
     * An int that reads 0 when never set.
     */
    public int sex;
    public String head_url;

    public String getHead_url() {
        return head_url;
    }

    public String getNikename() {
        return nikename;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public int getSex() {
        return sex;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
