// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** Kinds of system notice. */
public enum SystemMessageType {
    AddFriend
}
