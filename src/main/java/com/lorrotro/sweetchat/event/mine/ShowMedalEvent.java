/*
 * Carries ishow, an int flag for whether personal and other level effects are shown; no range of
 * values is enforced here.
 */
package com.lorrotro.sweetchat.event.mine;

/**
 * 是否显示个人等级与其他等级特效
 */

public class ShowMedalEvent {

    public int ishow;//是否显示

    public ShowMedalEvent(int ishow) {
        this.ishow = ishow;
    }

    public int getIshow() {
        return ishow;
    }

    public void setIshow(int ishow) {
        this.ishow = ishow;
    }
}
