/*
 * Pairs an order_id with a googleInfo string. Both start null and can be read or written directly
 * as public fields or through the getter and setter pairs.
 */
package com.lorrotro.sweetchat.model.pay;

import com.lorrotro.sweetchat.base.BaseModel;

public class GoogleOrderModel extends BaseModel {
    public String order_id;
    public String googleInfo;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoogleInfo() {
        return googleInfo;
    }

    public void setGoogleInfo(String googleInfo) {
        this.googleInfo = googleInfo;
    }
}
