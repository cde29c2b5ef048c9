/*
 * Holds nothing; only its type tells receivers what happened.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class AdminMenuShareEvent {

    public AdminMenuShareEvent(){

    }
}
