/*
 * Reports an accepted or declined invite with nickname, user id and model id.
 */
package com.lorrotro.sweetchat.callback;

public interface SingleInviteCallBack {
    void onInviteAccept(String nickName, String userId, String modelId);

    void onInviteDecline(String nickName, String userId, String modelId);
}
