/*
 * Carries a register flag, a token, a phone number and a nested UserModel, named like the keys in
 * the sample below, with accessors that copy values in and out unchecked.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserFastModel extends BaseModel {


    /**
     * isRegister : 1
     * token : token
     * phone :
     * userinfo : {}
     */

    public String isRegister;
    /**
     * The sample shows phone as empty, so callers should not assume it holds a number; userinfo
     * may likewise be null until set.
     */
    public String token;
    public String phone;
    public UserModel userinfo;

    public String getIsRegister() {
        return isRegister;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public UserModel getUserinfo() {
        return userinfo;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserinfo(UserModel userinfo) {
        this.userinfo = userinfo;
    }
}
