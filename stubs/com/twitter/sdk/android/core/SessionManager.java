// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
package com.twitter.sdk.android.core;

/** Holds the signed-in session; sign-in never succeeds here, so there is none to clear. */
public class SessionManager<T> {
    public void clearActiveSession() {
    }
}
