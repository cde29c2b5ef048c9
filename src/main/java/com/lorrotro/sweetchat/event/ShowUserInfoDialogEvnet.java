/*
 * Carries one user id string, wowoid, passed to the constructor and stored as given, so a null or
 * empty value is kept unchanged.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:只是用户头像点击 个人信息详情
 */

public class ShowUserInfoDialogEvnet {
    public ShowUserInfoDialogEvnet(String wowoid) {
        this.wowoid = wowoid;
    }

    public String getWowoid() {
        return wowoid;
    }

    public void setWowoid(String wowoid) {
        this.wowoid = wowoid;
    }

    /**
     * function: 选择的用户ID
     */
    public String wowoid;

}
