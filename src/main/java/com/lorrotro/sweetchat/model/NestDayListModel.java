/*
 * Holds a dated entry: id, title, date, day count and type as strings, plus an int remind_type.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class NestDayListModel extends BaseModel {
    public String id;
    public String title;
    public String date;
    /**
     * The day count is a string, so it must be parsed before any arithmetic.
     */
    public String days;
    public String type;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int remind_type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }

    public String getType() {
        return type;
    }

    public int getRemind_type() {
        return remind_type;
    }
}
