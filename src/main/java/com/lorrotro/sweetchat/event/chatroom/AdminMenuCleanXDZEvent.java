/*
 * A field-less marker event whose type alone carries the meaning.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class AdminMenuCleanXDZEvent {

    public AdminMenuCleanXDZEvent(){

    }
}
