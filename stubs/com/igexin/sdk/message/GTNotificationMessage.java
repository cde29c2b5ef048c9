// Stand-in for the Getui push SDK: a push event as handed to GTIntentService.
package com.igexin.sdk.message;

/** A notification shown or clicked; the app reads nothing from it. */
public class GTNotificationMessage {
}
