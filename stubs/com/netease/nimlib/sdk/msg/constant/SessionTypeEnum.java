// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** Kind of conversation; None stands for no conversation. */
public enum SessionTypeEnum {
    None, P2P
}
