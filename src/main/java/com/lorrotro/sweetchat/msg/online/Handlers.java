/*
 * Final class whose constructor creates a HashMap without keeping it.
 */
package com.lorrotro.sweetchat.msg.online;

import java.util.HashMap;

public final class Handlers {
    public Handlers() {
        new HashMap<>();
    }
}
