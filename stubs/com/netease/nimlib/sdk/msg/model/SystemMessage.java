// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

/** A system notice to the logged-in account; for AddFriend its attach object is an AddFriendNotify. */
public class SystemMessage {
    private final SystemMessageType type;
    private final String fromAccount;
    private final Object attachObject;

    public SystemMessage(SystemMessageType type, String fromAccount, Object attachObject) {
        this.type = type;
        this.fromAccount = fromAccount;
        this.attachObject = attachObject;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public Object getAttachObject() {
        return attachObject;
    }
}
