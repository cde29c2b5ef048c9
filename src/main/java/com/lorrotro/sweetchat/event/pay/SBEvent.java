/*
 * A stateless class with no fields, so an instance carries nothing beyond its type.
 */
package com.lorrotro.sweetchat.event.pay;

public class SBEvent {
    public SBEvent() {
    }
}
