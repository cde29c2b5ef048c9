/*
 * A marker event with no fields, so only its class carries meaning.
 */
package com.lorrotro.sweetchat.event;

public class UserCpEvent {
    public UserCpEvent() {

    }
}
