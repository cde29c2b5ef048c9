/*
 * Carries a re_sign_in value as a String and a list of NestSignItemModel entries, both returned as
 * stored.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class NestSignModel extends BaseModel {

    public String re_sign_in;
    /**
     * The list is kept by reference, so changes the caller makes after setList show in getList.
     */
    public List<NestSignItemModel> list;

    public String getRe_sign_in() {
        return re_sign_in;
    }

    public List<NestSignItemModel> getList() {
        return list;
    }

    public void setList(List<NestSignItemModel> list) {
        this.list = list;
    }

    public void setRe_sign_in(String re_sign_in) {
        this.re_sign_in = re_sign_in;
    }
}
