/*
 * Holds no data; receivers act on the type of this event alone.
 */
package com.lorrotro.sweetchat.event.mine;

public class RefreshUIEvent {

    public RefreshUIEvent(){

    }

}
