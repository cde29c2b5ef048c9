/*
 * Declares the click events a chat view reports to its host: blank area, links, teams, accounts,
 * re-edit and retry, plus taps on custom messages carrying SendGiftAttachment, UnionAttachment,
 * AddGxAttachment or AddFriendAttachment.
 */
package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Each custom-message callback receives its attachment together with the IMMessage and a room id,
 * so the handler needs no further lookup; three of them also take an int type whose values the
 * callers choose.
 */
public interface ChatEventCallBack {
    /**
     * 空白点击(布局)
     */
    void onBlankClick();

    /**
     * 链接点击.
     */
    void onLinkClick(String url, String nickName, String finaId);

    /**
     * 群点击.
     *
     * @param teamId
     */
    void onTeamClick(String teamId);

    /**
     * 点击账户，可能是你，可能是他，可能是群
     * 如果是群，那么就是群id
     *
     * @param finaId
     */
    void onAccountClick(String finaId);

    /**
     * 送礼物
     */
    void onGiftClick(SendGiftAttachment sendGiftAttachment, IMMessage message, String roomId);

    /**
     * 详细资料
     */
    void onUnionClick(UnionAttachment unionAttachment, IMMessage message, String roomId, int type);


    /**
     * 加关注
     */
    void onAddGxClick(AddGxAttachment addGxAttachment, IMMessage message, String roomId, int type);


    /**
     * 加好友
     */
    void onAddFriendClick(AddFriendAttachment addFriendAttachment, IMMessage message, String roomId, int type);

    /**
     * 点击了消息重新编辑.
     */
    void onReEditClick();

    /**
     * 点击了消息重新发送.
     */
    void onRetryClick();


}
