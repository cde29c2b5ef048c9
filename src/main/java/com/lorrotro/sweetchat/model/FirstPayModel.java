/*
 * Holds a first-payment offer as public fields: a code, a description, an int flag and a list of
 * FirstGiftModel entries. Each field has a plain getter and setter with no checks, so any field
 * may be null or 0 until it is set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class FirstPayModel extends BaseModel{
    public String firstPayCode;
    public String firstPayDes;
    /**
     * This is an int rather than a boolean, and nothing here says which values mean yes, so
     * callers must agree on that coding.
     */
    public int isFirstPay;
    public List<FirstGiftModel> giftModels;

    public String getFirstPayCode() {
        return firstPayCode;
    }

    public String getFirstPayDes() {
        return firstPayDes;
    }

    public List<FirstGiftModel> getGiftModels() {
        return giftModels;
    }

    public int getIsFirstPay() {
        return isFirstPay;
    }

    public void setFirstPayCode(String firstPayCode) {
        this.firstPayCode = firstPayCode;
    }

    public void setFirstPayDes(String firstPayDes) {
        this.firstPayDes = firstPayDes;
    }

    public void setGiftModels(List<FirstGiftModel> giftModels) {
        this.giftModels = giftModels;
    }

    public void setIsFirstPay(int isFirstPay) {
        this.isFirstPay = isFirstPay;
    }
}
