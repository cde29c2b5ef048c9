// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
package com.twitter.sdk.android.core;

/** A successful outcome. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
