/*
 * Holds two lists of strings, putong and mafa, through public fields and accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class BoxGiftModel extends BaseModel{

    /**
     * Both lists are null until assigned, so check before iterating.
     */
    public List<String> putong;
    public List<String> mafa;

    public List<String> getPutong() {
        return putong;
    }

    public void setPutong(List<String> putong) {
        this.putong = putong;
    }

    public List<String> getMafa() {
        return mafa;
    }

    public void setMafa(List<String> mafa) {
        this.mafa = mafa;
    }
}
