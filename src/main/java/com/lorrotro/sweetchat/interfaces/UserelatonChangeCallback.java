/*
 * Callback that reports a changed relation as an int code.
 */
package com.lorrotro.sweetchat.interfaces;

public interface UserelatonChangeCallback {
    void onRelationChange(int relation);
}
