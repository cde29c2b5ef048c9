// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** Result of an asynchronous call, delivered on the main thread. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
