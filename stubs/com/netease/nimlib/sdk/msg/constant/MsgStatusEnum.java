// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** Delivery state of a message; an incoming message stays success until it is marked read. */
public enum MsgStatusEnum {
    sending, success, fail, read
}
