/*
 * Holds one medal's id, name, image and obtained flag, all as Strings that match the sample keys
 * in the comment below.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MedalInfoModel extends BaseModel {

    /**
     * medal_id : 1
     * name : 名字
     * img : icon
     * is_get : 0
     */

    public String medal_id;
    public String name;
    public String img;
    /**
     * Held as text, as in the sample value 0, so a check on it must compare strings rather than
     * ints.
     */
    public String is_get;

    public String getImg() {
        return img;
    }

    public String getIs_get() {
        return is_get;
    }

    public String getMedal_id() {
        return medal_id;
    }

    public String getName() {
        return name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public void setMedal_id(String medal_id) {
        this.medal_id = medal_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
