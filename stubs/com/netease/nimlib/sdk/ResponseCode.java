// Stand-in for the NetEase IM SDK (NIM): the result codes that its callbacks report (see NimStore).
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = NimStore.CODE_OK;
}
