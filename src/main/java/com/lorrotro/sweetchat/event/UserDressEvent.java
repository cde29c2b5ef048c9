/*
 * Has no fields or logic, so it can be told apart only by its type.
 */
package com.lorrotro.sweetchat.event;

public class UserDressEvent {

    public UserDressEvent() {
    }
}
