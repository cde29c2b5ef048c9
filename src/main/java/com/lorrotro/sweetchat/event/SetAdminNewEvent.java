/*
 * Pairs an AdminModel with the boolean is_set. Because the field is already named is_set, the
 * boolean getter built with the usual is prefix comes out as isIs_set.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.AdminModel;

/**
 * function:设置管理或踢人结果返回通知显示布局
 * is_set=true 设置了  false=取消
 */

public class SetAdminNewEvent {
    /**
     * Both values are required here; the only other way to change them is through the setters or
     * the public fields.
     */
    public SetAdminNewEvent(AdminModel userModel, boolean is_set) {
        this.userModel = userModel;
        this.is_set = is_set;
    }

    public boolean isIs_set() {
        return is_set;
    }

    public AdminModel getUserModel() {
        return userModel;
    }

    public void setIs_set(boolean is_set) {
        this.is_set = is_set;
    }

    public void setUserModel(AdminModel userModel) {
        this.userModel = userModel;
    }

    public AdminModel userModel;
    public boolean is_set;
}
