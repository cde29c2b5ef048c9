/*
 * Mutable holder for one chat: the session type, the other side's account and both sides' NIM
 * profiles. There is no constructor logic, so each field stays null until its setter is called.
 */
package com.lorrotro.sweetchat.msg.module;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 一个聊天会话：对方账号、会话类型，以及双方的云信资料
 */
public class ChatSession {

    private SessionTypeEnum sessionType;
    private String chatAccount;
    /**
     * May still be null while the other side's profile has not been set.
     */
    private NimUserInfo chatInfo;
    private NimUserInfo myInfo;

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    public NimUserInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(NimUserInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public NimUserInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(NimUserInfo myInfo) {
        this.myInfo = myInfo;
    }
}
