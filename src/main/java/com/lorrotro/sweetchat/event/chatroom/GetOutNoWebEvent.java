/*
 * Holds the same two strings as GetOutEvent, a target id and a nickname, but as a distinct class
 * so it is told apart by type.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class GetOutNoWebEvent {

    public String to_wowoid;
    public String to_nickname;

    /**
     * Expects the id, then the nickname. As both are Strings, the order is not checked at compile
     * time.
     */
    public GetOutNoWebEvent(String to_wowoid, String to_nickname) {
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
