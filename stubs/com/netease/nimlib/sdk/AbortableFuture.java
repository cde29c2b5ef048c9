// Stand-in for the NetEase IM SDK (NIM): an in-memory IM inside this process (see NimStore).
package com.netease.nimlib.sdk;

/** A call whose callback can be withdrawn before it is told the outcome. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
