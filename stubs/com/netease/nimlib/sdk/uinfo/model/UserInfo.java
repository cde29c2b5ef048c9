// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** Public profile of an IM account. */
public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
