package com.lorrotro.sweetchat.constant;

import com.lorrotro.sweetchat.utils.DesUtils;

public class GlobalConfig {

    // Creates a DesUtils instance when this class is loaded.
    static {
        // The new instance is not kept, so only what the DesUtils constructor itself does lasts.
        new DesUtils();
    }
}
