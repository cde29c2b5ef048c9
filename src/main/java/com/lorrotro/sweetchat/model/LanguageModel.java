/*
 * Holds one text per key ar, en and zh on top of BaseModel; LinkResultModel uses it for msg_data
 * entries and for pk_invite_msg_lan beside the plain pk_invite_msg string.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LanguageModel extends BaseModel {

    public String ar;
    public String en;
    public String zh;

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
