/*
 * Bundles three strings, a nickname, a wowoid and an id, all set together by the one constructor
 * and each changeable afterwards.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:迸发这个表示要艾特人信息
 */

public class ReMsgEvent {

    public String to_nickname;// 点击的时候艾特人的昵称
    public String to_wowoid;// 点击的时候艾特人的wowoid
    public String id;// 返回用户的id: 0系统

    /**
     * The order is nickname, wowoid, id; all three are Strings, so passing them in a different
     * order still compiles.
     */
    public ReMsgEvent(String to_nickname, String to_wowoid, String id) {
        this.to_nickname = to_nickname;
        this.to_wowoid = to_wowoid;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
