/*
 * Wraps one SendGiftModelAll object held by reference. The constructor, getter and setter all work
 * on the same public send_all field.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;

public class UserSendGiftEvent {
    public SendGiftModelAll send_all;

    public UserSendGiftEvent(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }

    public SendGiftModelAll getSend_all() {
        return send_all;
    }

    public void setSend_all(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }
}
