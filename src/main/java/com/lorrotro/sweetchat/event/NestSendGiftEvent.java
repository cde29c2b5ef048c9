/*
 * Wraps one SendGiftModelAll reference, stored as passed to the constructor with no copy or null
 * check, and replaceable through setSend_all or the public field.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;

/**
 * function:列表的底部送礼物事件
 */
public class NestSendGiftEvent {
    public SendGiftModelAll send_all;

    public NestSendGiftEvent(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }

    public SendGiftModelAll getSend_all() {
        return send_all;
    }

    public void setSend_all(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }
}
