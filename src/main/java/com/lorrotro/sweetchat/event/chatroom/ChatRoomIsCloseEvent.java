/*
 * A marker event with no state; its class is the whole message.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class ChatRoomIsCloseEvent {

    public ChatRoomIsCloseEvent() {
    }
}
