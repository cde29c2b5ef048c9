/*
 * Carries one animation id, stored as passed; unlike DriverTryAnimEvent, it has no position field.
 */
package com.lorrotro.sweetchat.event.mine;

public class MyDriverTryAnimEvent {

    public String anim_id;

    public MyDriverTryAnimEvent(String anim_id) {
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }
}
