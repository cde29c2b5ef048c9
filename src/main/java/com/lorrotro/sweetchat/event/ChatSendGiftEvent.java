/*
 * Wraps one SendGiftModelAll reference, keeping the object it is given rather than a copy, so
 * later changes to it show through.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;

public class ChatSendGiftEvent {

    public SendGiftModelAll send_all;

    public ChatSendGiftEvent(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }

    public SendGiftModelAll getSend_all() {
        return send_all;
    }

    public void setSend_all(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }
}
