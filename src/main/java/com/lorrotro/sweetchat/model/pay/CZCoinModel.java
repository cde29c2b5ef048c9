/*
 * Holds one purchasable diamond package: its id, info text, two diamond counts (inc_diamond and
 * give_diamond), price, payment type, a Play Billing product id, a selection flag and the matching
 * SkuDetails. Every field is public and also has a getter and setter, so both routes read and
 * write the same value. clone() copies the object through Object.clone, which is allowed because
 * the class implements Cloneable.
 */
package com.lorrotro.sweetchat.model.pay;

import com.android.billingclient.api.SkuDetails;
import com.lorrotro.sweetchat.base.BaseModel;

/** 充值金币model */

public class CZCoinModel extends BaseModel implements Cloneable {
    public int id;
    /**
     * info and pay_type start as empty strings rather than null, while google_product_id and
     * googleInfo start null until set.
     */
    public String info="";
    public int inc_diamond=0;
    public float price = 0;
    public int give_diamond=0;
    public String pay_type="";
    public String google_product_id;
    public boolean isSelect = false;
    /**
     * This googleInfo is a Play Billing SkuDetails object, unlike GoogleOrderModel.googleInfo,
     * which is a String.
     */
    public SkuDetails googleInfo;

    public int getGive_diamond() {
        return give_diamond;
    }

    public void setGive_diamond(int give_diamond) {
        this.give_diamond = give_diamond;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getInc_diamond() {
        return inc_diamond;
    }

    public void setInc_diamond(int inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public String getGoogle_product_id() {
        return google_product_id;
    }

    public void setGoogle_product_id(String google_product_id) {
        this.google_product_id = google_product_id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public SkuDetails getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(SkuDetails googleInfo) {
        this.googleInfo = googleInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
