// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
package com.twitter.sdk.android.core;

/** Told the outcome of a Twitter call. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
