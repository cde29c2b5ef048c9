/*
 * Carries one target id string, towowoid, stored as given and replaceable by its setter.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:只是用户头像点击 拉黑 使用
 */

public class SetRoomBlackEvent {
    public SetRoomBlackEvent(String towowoid) {
        this.towowoid = towowoid;
    }

    public String getTowowoid() {
        return towowoid;
    }

    public void setTowowoid(String towowoid) {
        this.towowoid = towowoid;
    }

    public String towowoid;

}
