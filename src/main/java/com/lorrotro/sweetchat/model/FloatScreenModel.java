/*
 * Wraps one floating-screen item as a raw JSON string plus an int type, and leaves parsing the
 * JSON to whoever reads it.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class FloatScreenModel extends BaseModel {
    public String mDataJson;
    public int mType;
    //0，是跑马灯不可点击，1是可点击
    public int show_type;

    /**
     * This constructor leaves show_type at Java's default of 0, which the field comment marks as
     * the non-clickable marquee.
     */
    public FloatScreenModel(String dataJson, int type) {
        mDataJson = dataJson;
        mType = type;
    }

    /**
     * Pass 1 for show_type to make the item clickable.
     */
    public FloatScreenModel(String dataJson, int type, int show_type) {
        mDataJson = dataJson;
        mType = type;
        this.show_type = show_type;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getmDataJson() {
        return mDataJson;
    }

    public void setmDataJson(String mDataJson) {
        this.mDataJson = mDataJson;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
