/*
 * Carries no data; its type alone signals that the login status changed.
 */
package com.lorrotro.sweetchat.event.login.login;

public class LoginStatusChangedEvent {
    public LoginStatusChangedEvent(){

    }
}
