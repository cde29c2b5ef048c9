/*
 * Reports a leave event identified by the originating user's id.
 */
package com.lorrotro.sweetchat.callback;

public interface NestLeaveListCallBack {
    void onNestLeave(String fromUserId);
}
