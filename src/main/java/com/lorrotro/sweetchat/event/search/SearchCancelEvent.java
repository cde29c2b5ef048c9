/*
 * A stateless class with no fields, so an instance carries nothing beyond its type.
 */
package com.lorrotro.sweetchat.event.search;

public class SearchCancelEvent {
    public SearchCancelEvent() {
    }
}
