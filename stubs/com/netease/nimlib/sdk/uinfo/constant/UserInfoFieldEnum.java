// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk.uinfo.constant;

/** Profile fields an account can update on itself. */
public enum UserInfoFieldEnum {
    AVATAR, EXTEND
}
