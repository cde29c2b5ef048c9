/*
 * Holds one day's record as a date string and a status string.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class NestSignItemModel extends BaseModel {
    public String date;
    public String status;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
