/*
 * Carries a single on/off flag, set in the constructor and changeable later through setEnable.
 */
package com.lorrotro.sweetchat.event;

public class UserDynamicEventBus {
    public boolean isEnable;

    public UserDynamicEventBus(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
