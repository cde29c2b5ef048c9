// Stand-in for Twitter Kit: sign-in needs Twitter's servers, which are not reachable here.
package com.twitter.sdk.android.core;

/** Process-wide Twitter state: the session manager. */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
