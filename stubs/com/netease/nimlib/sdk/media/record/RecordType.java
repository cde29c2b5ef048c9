// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.media.record;

/** Audio container of a recording. */
public enum RecordType {
    AAC
}
