/*
 * Receives the tapped view and the mentioned user when a mention span is clicked.
 */
package com.lorrotro.sweetchat.friend.inter;

import android.view.View;

import com.lorrotro.sweetchat.model.FriendAtModel;

public interface SpanAtUserCallBack {
    void onClick(View v, FriendAtModel atModel);
}
