// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.msg.model;

/**
 * Options of a custom message. enableHistory concerns the history a server would keep; this
 * in-process IM keeps only each account's local store, where the message is kept either way.
 */
public class CustomMessageConfig {
    public boolean enableHistory = true;
}
