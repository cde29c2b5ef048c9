// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.constant;

/** Kind of message body. */
public enum MsgTypeEnum {
    text, image, audio, video, location, custom
}
