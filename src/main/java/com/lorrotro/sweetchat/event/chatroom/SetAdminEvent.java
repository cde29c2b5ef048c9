/*
 * Reports the outcome of setting a room admin by carrying the target's to_wowoid and a status
 * string.
 */
package com.lorrotro.sweetchat.event.chatroom;

/**
 * 设置房间管理员成功/失败
 */

public class SetAdminEvent {

    public String to_wowoid;
    /**
     * status is a free-form String, and this class defines no set of allowed values for it.
     */
    public String status;

    public SetAdminEvent(String to_wowoid, String status) {
        this.to_wowoid = to_wowoid;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
