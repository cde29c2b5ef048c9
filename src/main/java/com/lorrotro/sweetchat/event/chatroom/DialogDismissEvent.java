/*
 * Has no fields; only its type carries meaning.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class DialogDismissEvent {

    public DialogDismissEvent(){
    }
}
