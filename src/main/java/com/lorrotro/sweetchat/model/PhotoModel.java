/*
 * Holds one photo entry as public fields with matching getters and setters, and gives a short text
 * form built from the id alone.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PhotoModel extends BaseModel {
    public String id;
    public String img;
    public String isAdd;
    /**
     * An int, so it reads 0 until set, while the String fields stay null.
     */
    public int index_num;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIndex_num() {
        return index_num;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex_num(int index_num) {
        this.index_num = index_num;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Only id goes into the text form. An id of "7" prints {id='7'} and a null id prints
     * {id='null'}, so two photos with different img values can print the same.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                '}';
    }
}
