// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** Receives the events of an observe* registration, on the main thread. */
public interface Observer<T> {
    void onEvent(T t);
}
