/*
 * Its only code is a static initializer, run once when the class is initialized.
 */
package com.lorrotro.sweetchat.utils;

import java.util.HashMap;

public class WatchUtil {

    static {
        new HashMap<>();
    }
}
