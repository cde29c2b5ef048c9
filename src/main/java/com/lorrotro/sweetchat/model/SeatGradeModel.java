/*
 * Holds three string values v1, v2 and v3, read through getters only.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SeatGradeModel extends BaseModel {
    public String v1;
    public String v2;
    public String v3;

    public String getV1() {
        return v1;
    }

    public String getV2() {
        return v2;
    }

    public String getV3() {
        return v3;
    }
}
