/*
 * Mutable bean extending BaseModel that describes an item with a title, three numbered text slots
 * and three numbered image slots, a name, a day count, a type code, a price and a description.
 * Each accessor only reads or assigns its public field.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DefInfoModel extends BaseModel {
    public String title;
    /**
     * The slots are fixed, separate fields rather than a list, so code that walks them must name
     * each one. A slot that was never set stays null.
     */
    public String txt_1;
    public String txt_2;
    public String txt_3;
    public String img_1;
    public String img_2;
    public String img_3;
    public String def_name;
    /**
     * day, def_type and price are ints that read 0 when unset. A 0 here therefore cannot be told
     * apart from a missing value.
     */
    public int day;
    public int def_type;
    public int price;
    /**
     * des is kept apart from title and the txt_ slots, and nothing in this class fills one from
     * another.
     */
    public String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt_1() {
        return txt_1;
    }

    public void setTxt_1(String txt_1) {
        this.txt_1 = txt_1;
    }

    public String getTxt_2() {
        return txt_2;
    }

    public void setTxt_2(String txt_2) {
        this.txt_2 = txt_2;
    }

    public String getTxt_3() {
        return txt_3;
    }

    public void setTxt_3(String txt_3) {
        this.txt_3 = txt_3;
    }

    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getImg_2() {
        return img_2;
    }

    public void setImg_2(String img_2) {
        this.img_2 = img_2;
    }

    public String getImg_3() {
        return img_3;
    }

    public void setImg_3(String img_3) {
        this.img_3 = img_3;
    }

    public String getDef_name() {
        return def_name;
    }

    public void setDef_name(String def_name) {
        this.def_name = def_name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDef_type() {
        return def_type;
    }

    public void setDef_type(int def_type) {
        this.def_type = def_type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
