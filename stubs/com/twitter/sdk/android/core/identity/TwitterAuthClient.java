// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
// authorize therefore tells the callback it failed; no session is ever made.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** Request code of the sign-in screen's result. */
    private static final int REQUEST_CODE = 140;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available: its servers cannot be reached"));
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** Result of the sign-in screen, which is never opened here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
