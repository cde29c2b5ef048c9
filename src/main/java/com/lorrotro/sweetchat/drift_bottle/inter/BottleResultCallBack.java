/*
 * Callback with a single no-argument notification, onResult.
 */
package com.lorrotro.sweetchat.drift_bottle.inter;

public interface BottleResultCallBack {
    public void onResult();
}
