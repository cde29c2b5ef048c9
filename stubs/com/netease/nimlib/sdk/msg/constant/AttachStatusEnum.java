// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** State of an attachment file: def = not fetched yet, transferred = file at hand, fail = fetch failed. */
public enum AttachStatusEnum {
    def, transferred, fail
}
