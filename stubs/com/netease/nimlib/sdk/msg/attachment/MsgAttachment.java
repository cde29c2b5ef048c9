// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Body of a non-text message. The receiver's copy is rebuilt from toJson(true) when a parser is registered. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
