/*
 * Same shape as NestSendGiftEvent: one SendGiftModelAll reference set by the constructor; only the
 * class name separates the two.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;

/**
 * function:列表的底部送礼物事件
 */
public class SendGiftEvent {
    public SendGiftModelAll send_all;

    public SendGiftEvent(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }

    public SendGiftModelAll getSend_all() {
        return send_all;
    }

    public void setSend_all(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }
}
