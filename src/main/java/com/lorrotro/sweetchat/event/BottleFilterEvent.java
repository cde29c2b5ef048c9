/*
 * Holds two String values, mSex and mSort, set together by its only constructor.
 */
package com.lorrotro.sweetchat.event;

public class BottleFilterEvent {
    /**
     * These "0" initial values never survive construction, since the constructor assigns both
     * fields.
     */
    public String mSex = "0";
    public String mSort = "0";

    public BottleFilterEvent(String mSex, String mSort) {
        this.mSex = mSex;
        this.mSort = mSort;
    }

    public String getmSex() {
        return mSex;
    }

    public String getmSort() {
        return mSort;
    }

    public void setmSex(String mSex) {
        this.mSex = mSex;
    }

    public void setmSort(String mSort) {
        this.mSort = mSort;
    }
}
