/*
 * Pairs a UserModel with a SendGiftModelAll gift summary; both are plain references that start
 * null and are stored as given, without copying.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

public class SendGfitModel extends BaseModel {
    public UserModel user;
    public SendGiftModelAll send_all;

    public SendGiftModelAll getSend_all() {
        return send_all;
    }

    public void setSend_all(SendGiftModelAll send_all) {
        this.send_all = send_all;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
