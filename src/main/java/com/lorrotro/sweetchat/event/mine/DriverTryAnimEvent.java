/*
 * Pairs an animation id with an int position for a trial animation; both are set together in the
 * constructor and neither value is checked.
 */
package com.lorrotro.sweetchat.event.mine;

public class DriverTryAnimEvent {

    public String anim_id;
    public int position;

    public DriverTryAnimEvent(String anim_id, int position) {
        this.anim_id = anim_id;
        this.position = position;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public int getPosition() {
        return position;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
