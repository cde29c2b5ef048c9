// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
package com.twitter.sdk.android.core;

/** Why a Twitter call failed. */
public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
