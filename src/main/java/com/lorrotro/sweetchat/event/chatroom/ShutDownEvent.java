/*
 * Names the target user of a mute, blacklist or kick action by to_wowoid and to_nickname. The
 * event itself does not record which of these actions is meant.
 */
package com.lorrotro.sweetchat.event.chatroom;

/**
 * 设置禁言设置黑名单与踢出房间事件
 */
public class ShutDownEvent {

    public String to_wowoid;
    public String to_nickname;

    public ShutDownEvent(String to_wowoid, String to_nickname) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
