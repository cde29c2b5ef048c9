/*
 * Mutable bean extending BaseModel that ties a UserModel to two mic numbers and a type code. Its
 * accessors just read or assign the public fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

public class DefAutoUpMicModel extends BaseModel {
    public int micnum;
    /**
     * Holds the UserModel reference itself, so the getter hands back that same object and changes
     * made through it show here. It is null until set.
     */
    public UserModel userModel;
    public int type;
    public int mb_micnum;

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMb_micnum() {
        return mb_micnum;
    }

    public void setMb_micnum(int mb_micnum) {
        this.mb_micnum = mb_micnum;
    }
}
