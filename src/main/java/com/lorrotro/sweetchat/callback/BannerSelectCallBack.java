/*
 * Lets a banner listener react to five per-user actions (follow, message, gift, report and block),
 * each given the user model and its list position.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.user.UserItemModel;

public interface BannerSelectCallBack {
    void onFollow(UserItemModel userItemModel, int position);
    void onMessage(UserItemModel userItemModel, int position);
    void onGift(UserItemModel userItemModel, int position);
    void onReport(UserItemModel userItemModel, int position);
    void onBlock(UserItemModel userItemModel, int position);
}
