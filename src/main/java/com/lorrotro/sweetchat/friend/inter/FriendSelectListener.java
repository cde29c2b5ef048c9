/*
 * Receives the list position of the friend the user picked.
 */
package com.lorrotro.sweetchat.friend.inter;

public interface FriendSelectListener {
    void onFriendSelected(int position);
}
