/*
 * Holds one category as public fields named like the keys in the sample below, plus a selection
 * flag that is not among those keys; every accessor reads or writes its field directly.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;

public class CategoryModel extends BaseModel {


    /**
     * cate_id : 1
     * cate_name : 热门
     * cate_type : 4
     * sub_type :
     * country :
     * type :
     */

    public String cate_id;
    public String cate_name;
    /**
     * Unlike cate_id, which is text, cate_type is an int and reads 0 when never set.
     */
    public int cate_type;
    /**
     * The sample shows sub_type, country and type as empty, so callers should expect empty strings
     * here as well as null.
     */
    public String sub_type;
    public String country;
    public String type;

    /**
     * Starts false for each new instance; the isSelect()/setSelect pair follows the JavaBean
     * boolean form, so bean tools see a property named select.
     */
    public boolean isSelect = false;

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getCate_type() {
        return cate_type;
    }

    public String getCountry() {
        return country;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
