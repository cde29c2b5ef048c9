// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** Handle of an asynchronous call; the callback is told the outcome on the main thread. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
