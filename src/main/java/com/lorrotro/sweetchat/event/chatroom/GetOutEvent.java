/*
 * Pairs a target id with a nickname, both strings, set by the constructor and exposed through
 * public fields and accessors.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class GetOutEvent {

    public String to_wowoid;
    public String to_nickname;

    /**
     * The id goes first and the nickname second. Both are Strings, so a swap is not flagged at
     * compile time.
     */
    public GetOutEvent(String to_wowoid, String to_nickname) {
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
