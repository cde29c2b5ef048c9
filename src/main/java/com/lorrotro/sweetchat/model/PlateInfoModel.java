/*
 * Wraps a single PlateSendModel under params, with one getter and one setter; params is null until
 * set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PlateInfoModel extends BaseModel {

    public PlateSendModel params;

    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }
}
