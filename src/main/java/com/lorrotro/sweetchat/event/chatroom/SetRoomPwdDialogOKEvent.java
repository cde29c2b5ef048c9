/*
 * Carries one password string, set by the constructor and read only through the public field.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class SetRoomPwdDialogOKEvent {
    public String pwd;

    public SetRoomPwdDialogOKEvent(String pwd) {
        this.pwd = pwd;
    }
}
