// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON of a custom attachment back into an attachment (MsgService.registerCustomAttachmentParser). */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
