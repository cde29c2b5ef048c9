// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** Whether a stored message was sent (Out) or received (In) by the account holding it. */
public enum MsgDirectionEnum {
    Out, In
}
