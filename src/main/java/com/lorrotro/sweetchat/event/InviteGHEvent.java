/*
 * Carries two Strings, to_wowoid and yunxin_accid, set in the constructor.
 */
package com.lorrotro.sweetchat.event;

public class InviteGHEvent {

    public String to_wowoid;
    public String yunxin_accid;

    /**
     * Both parameters are String, so swapping them still compiles; keep to_wowoid first.
     */
    public InviteGHEvent(String to_wowoid, String yunxin_accid) {
        this.to_wowoid = to_wowoid;
        this.yunxin_accid = yunxin_accid;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
