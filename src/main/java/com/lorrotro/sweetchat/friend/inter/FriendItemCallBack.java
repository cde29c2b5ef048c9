/*
 * Callback contract for friend list items: click, long press, option menu and URL clicks in text.
 * Voice playback also receives the view, its AnimationDrawable, the duration TextView, the clip
 * url, its length and the position.
 */
package com.lorrotro.sweetchat.friend.inter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.friend.entity.FriendItemModel;

public interface FriendItemCallBack {

    void onFriendItemClick(FriendItemModel friendModel, int position);

    void onFriendItemLongPress(FriendItemModel friendModel, int position);

    void onFriendTextClick(String url);

    void onFriendItemOption(FriendItemModel friendModel, int position);

    void onFriendVoicePlay(View v, AnimationDrawable animation, TextView duration, String url, long length, int position);
}
