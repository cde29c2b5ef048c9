/*
 * Constructor creates a HashMap without storing it; instances hold no state.
 */
package com.lorrotro.sweetchat.msg.online;

import java.util.HashMap;

public class EventFilter {

    public EventFilter() {
        new HashMap<>();
    }
}
