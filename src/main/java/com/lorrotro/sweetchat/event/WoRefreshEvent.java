/*
 * Has no state at all, so only its class identifies it.
 */
package com.lorrotro.sweetchat.event;

public class WoRefreshEvent {
    public WoRefreshEvent(){

    }
}
