/*
 * Has the same three fields and constructor as AttentRoomEvent: a follow flag, a list position and
 * a target id. Because it is a separate, unrelated class, a handler keyed on one of the two types
 * does not receive the other.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class AttentRoomEvent_Userpage {

    public boolean isAttent;
    public int msg_list_position;
    public String to_wowo_id;

    /**
     * Takes the position first, then the id string, then the flag.
     */
    public AttentRoomEvent_Userpage(int msg_list_position, String to_wowo_id, boolean isAttent) {
        this.msg_list_position = msg_list_position;
        this.to_wowo_id = to_wowo_id;
        this.isAttent = isAttent;
    }

    public int getMsg_list_position() {
        return msg_list_position;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public boolean isAttent() {
        return isAttent;
    }

    public void setAttent(boolean attent) {
        isAttent = attent;
    }

    public void setMsg_list_position(int msg_list_position) {
        this.msg_list_position = msg_list_position;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }
}
