// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.uinfo.model;

/** Profile of an IM account including the app's own extension text. */
public interface NimUserInfo extends UserInfo {
    String getExtension();
}
