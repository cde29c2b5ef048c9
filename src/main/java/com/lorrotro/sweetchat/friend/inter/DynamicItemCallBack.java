/*
 * Callback contract for feed items. It reports clicks, long presses, expand toggles, option menus
 * and URL clicks in item or comment text, tied to the item's FriendItemModel and list position
 * where given.
 */
package com.lorrotro.sweetchat.friend.inter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.friend.entity.FriendItemModel;

public interface DynamicItemCallBack {

    void onDynamicItemClick(FriendItemModel friendModel, int position);

    void onDynamicItemToggle(FriendItemModel friendModel, boolean isToggle);

    void onDynamicItemLongPress(FriendItemModel friendModel, int position);

    void onDynamicUrlClick(String url);

    void onDynamicItemOption(FriendItemModel friendModel, int position);

    /**
     * Hands over the tapped view, its AnimationDrawable, icon and duration TextView, along with
     * the clip's url, length and list position.
     */
    void onDynamicVoicePlay(View v, AnimationDrawable animation, ImageView img, TextView duration, String url, long length, int position);

    void onCommentTextClick(String url);
}
