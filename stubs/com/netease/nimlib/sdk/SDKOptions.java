// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** Start-up options of NIMClient.init; the in-process IM has none to set (null is accepted). */
public class SDKOptions {
}
