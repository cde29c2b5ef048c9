/*
 * Passes the password entered in a dialog together with a lock flag; nothing links the two, so any
 * password can travel with either value of is_lock.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class SetRoomPwdDialogEvent {

    public String pwd;
    public boolean is_lock;

    public SetRoomPwdDialogEvent(String pwd, boolean is_lock) {
        this.pwd = pwd;
        this.is_lock = is_lock;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
