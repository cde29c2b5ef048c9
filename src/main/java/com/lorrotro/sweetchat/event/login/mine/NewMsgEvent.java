/*
 * Holds no data; receivers act on the type of this event alone.
 */
package com.lorrotro.sweetchat.event.login.mine;

public class NewMsgEvent {

    public NewMsgEvent(){

    }

}
