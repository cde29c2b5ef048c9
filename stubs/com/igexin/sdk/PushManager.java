// Stand-in for the Getui push SDK: no push server is reachable here, so nothing arrives by push.
// PushManager keeps the privacy consent and the alias bound to this device; calls that would
// need the push server report failure.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean privacyAgreed;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Would start the push connection; there is no push server here, so nothing starts. */
    public void initialize(Context context) {
    }

    /** Whether the user agreed to the privacy policy; push stays off until then. */
    public synchronized void setPrivacyPolicyStrategy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Binds an alias (the app's user id) to this device; false before privacy consent. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (!privacyAgreed || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    /** Unbinds the alias; false when it is not the one bound. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /** Receipt for a pushed message; it would go to the push server, so it cannot be sent. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }
}
