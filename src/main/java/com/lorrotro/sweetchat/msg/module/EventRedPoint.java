/*
 * Event object carrying one integer state, set by the constructor and read by getState.
 */
package com.lorrotro.sweetchat.msg.module;

public class EventRedPoint {

    public static final byte MSG_SHOW = 1;
    public static final byte FRIEND_SHOW = 2;
    public static final byte MSG_HIDE = 3;
    public static final byte FIRNED_HIDE = 4;
    /**
     * The constructor accepts any int, and nothing checks it against the byte constants above.
     */
    public int mState;

    public EventRedPoint(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

}
