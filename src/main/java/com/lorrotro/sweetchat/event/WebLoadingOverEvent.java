/*
 * An empty marker event; nothing but its type is passed along.
 */
package com.lorrotro.sweetchat.event;

public class WebLoadingOverEvent {
    public WebLoadingOverEvent() {

    }
}
