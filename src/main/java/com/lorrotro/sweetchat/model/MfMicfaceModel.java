/*
 * Carries a list of MicFaceModel entries together with a VIP price and a magic expiry value, both
 * ints that have defaults.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

import java.util.List;

public class MfMicfaceModel extends BaseModel {

    public List<MicFaceModel> micface_list;
    /**
     * Starts at 1000 and keeps that value unless it is set.
     */
    public int vip_price = 1000;
    /**
     * Starts at 0 until set, and no unit or format is shown for it here.
     */
    public int magic_expires_date = 0;

    public int getMagic_expires_date() {
        return magic_expires_date;
    }

    public List<MicFaceModel> getMicface_list() {
        return micface_list;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setMagic_expires_date(int magic_expires_date) {
        this.magic_expires_date = magic_expires_date;
    }

    public void setMicface_list(List<MicFaceModel> micface_list) {
        this.micface_list = micface_list;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }
}
