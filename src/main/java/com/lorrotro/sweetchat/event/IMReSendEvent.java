/*
 * Event wrapping one IMMessage from the nimlib SDK, stored by reference and returned by getMsg.
 */
package com.lorrotro.sweetchat.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class IMReSendEvent {
    public IMMessage msg;

    public IMReSendEvent(IMMessage msg) {
        this.msg = msg;
    }

    public IMMessage getMsg() {
        return msg;
    }
}
