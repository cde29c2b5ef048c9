/*
 * Pairs an int status with a send_wowoid String, read and written through plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PokerAgreeModel extends BaseModel {

    /**
     * Explicitly starts at 0, the same as the int default, so a new instance reads status 0 until
     * setStatus is called.
     */
    public int status=0;
    public String send_wowoid;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public int getStatus() {
        return status;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
