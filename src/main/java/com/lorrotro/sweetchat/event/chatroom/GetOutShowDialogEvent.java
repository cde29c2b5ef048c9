/*
 * An empty event object; receivers act on its class alone.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class GetOutShowDialogEvent {

    public GetOutShowDialogEvent(){

    }
}
