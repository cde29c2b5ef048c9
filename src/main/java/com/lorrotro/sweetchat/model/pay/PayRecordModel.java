/*
 * Holds one record's title, an int amount and a time string.
 */
package com.lorrotro.sweetchat.model.pay;

import com.lorrotro.sweetchat.base.BaseModel;

public class PayRecordModel extends BaseModel {
    public String title;
    public int num;
    public String add_time;

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public String getAdd_time() {
        return add_time;
    }
}
