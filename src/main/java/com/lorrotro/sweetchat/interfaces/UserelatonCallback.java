/*
 * Callback that reports an int relation code with the user's wowoId and nickname.
 */
package com.lorrotro.sweetchat.interfaces;

public interface UserelatonCallback {
    void onUserRelation(int relation,String wowoId,String nickname);
}
