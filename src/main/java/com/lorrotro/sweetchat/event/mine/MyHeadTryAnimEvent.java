/*
 * Carries one animation id string, stored as passed and replaceable through setAnim_id.
 */
package com.lorrotro.sweetchat.event.mine;

public class MyHeadTryAnimEvent {

    public String anim_id;

    public MyHeadTryAnimEvent(String anim_id){
        this.anim_id = anim_id;
    }

    public String getAnim_id() {
        return anim_id;
    }

    public void setAnim_id(String anim_id) {
        this.anim_id = anim_id;
    }

}
