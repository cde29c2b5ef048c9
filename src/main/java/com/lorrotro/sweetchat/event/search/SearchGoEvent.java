/*
 * Carries the search key string given to the constructor, unchanged and unchecked.
 */
package com.lorrotro.sweetchat.event.search;

public class SearchGoEvent {
    public String key;

    public SearchGoEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
