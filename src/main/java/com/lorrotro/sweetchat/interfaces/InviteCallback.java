/*
 * Callback that passes on the contact string chosen for an invitation.
 */
package com.lorrotro.sweetchat.interfaces;

public interface InviteCallback {
    void onInvite(String contact);
}
