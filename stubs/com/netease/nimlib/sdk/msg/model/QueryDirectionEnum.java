// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.model;

/** Which side of the anchor a history query reads. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
