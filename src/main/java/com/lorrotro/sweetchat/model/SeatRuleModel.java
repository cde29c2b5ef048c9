/*
 * Holds two independent SeatGradeModel references, ar and en, each with a getter and setter;
 * either is null until assigned.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SeatRuleModel extends BaseModel {

    public SeatGradeModel ar;
    public SeatGradeModel en;

    public SeatGradeModel getAr() {
        return ar;
    }

    public void setAr(SeatGradeModel ar) {
        this.ar = ar;
    }

    public SeatGradeModel getEn() {
        return en;
    }

    public void setEn(SeatGradeModel en) {
        this.en = en;
    }
}
