/*
 * Groups three strings, user_id, nickname and to_user_id, all set together by the constructor in
 * that order and each replaceable by its setter.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:单独官方邀请
 */

public class SingleInviteEvent {
    public String user_id;
    public String nickname;
    public String to_user_id;

    /**
     * All three parameters are Strings, so the compiler will not catch arguments passed in the
     * wrong order, such as the two ids swapped.
     */
    public SingleInviteEvent(String user_id, String nickname, String to_user_id) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.to_user_id = to_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
