/*
 * Wraps one string, given to the constructor and read through getData or the public field.
 */
package com.lorrotro.sweetchat.event;

public class SingleInviteSuccessEvent {
    public String data;

    public SingleInviteSuccessEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
