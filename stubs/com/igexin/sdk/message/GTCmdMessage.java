// Stand-in for the Getui push SDK: a push event as handed to GTIntentService.
package com.igexin.sdk.message;

/** Result of a command; action tells which (and which subclass this is). */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
