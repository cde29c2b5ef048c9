/*
 * Describes one entry with a name, an img, a level_img and two text fields, date_text and
 * condition_text. All are Strings that stay null until set, exposed as public fields and through
 * getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 勋章model  */

public class XunzhangModel extends BaseModel {
    public String name ;
    public String img ;
    /**
     * date_text and condition_text are plain Strings rather than a date value or a rule, so
     * nothing here parses or checks them.
     */
    public String date_text ;
    public String condition_text ;
    public String level_img ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate_text() {
        return date_text;
    }

    public void setDate_text(String date_text) {
        this.date_text = date_text;
    }

    public String getCondition_text() {
        return condition_text;
    }

    public void setCondition_text(String condition_text) {
        this.condition_text = condition_text;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }
}
