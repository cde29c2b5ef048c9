/*
 * Carries only an animation id string for a head trial animation, stored as passed.
 */
package com.lorrotro.sweetchat.event.mine;

public class HeadTryAnimEvent {

    public String anim_id;

    public HeadTryAnimEvent(String anim_id){
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }

}
