/*
 * Carries the data for a sign task: four display strings, two int counters and a list of strings.
 * Each value has a getter and setter that pass it through unchanged and apply no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class TaskSignModel extends BaseModel {
    public String giftImg;
    public String giftStr;
    public String moneyImg;
    public String moneyStr;
    /**
     * sign and patch are 0 until set, while the String and List fields are null until set.
     */
    public int sign;
    public int patch;
    public List<String> signList;

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftStr() {
        return giftStr;
    }

    public String getMoneyImg() {
        return moneyImg;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public int getPatch() {
        return patch;
    }

    public int getSign() {
        return sign;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * it is null until setSignList runs.
     */
    public List<String> getSignList() {
        return signList;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftStr(String giftStr) {
        this.giftStr = giftStr;
    }

    public void setMoneyImg(String moneyImg) {
        this.moneyImg = moneyImg;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSignList(List<String> signList) {
        this.signList = signList;
    }
}
