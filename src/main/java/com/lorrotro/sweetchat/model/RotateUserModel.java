/*
 * One choice inside a RotateInfoModel: the sender's wowoid as a String and mic as an int, with
 * plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RotateUserModel extends BaseModel {
    public String send_wowoid;
    /**
     * An int here but a String in RotateSendModel.mic, so convert before comparing. Reads 0 when
     * unassigned.
     */
    public int mic;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }
}
