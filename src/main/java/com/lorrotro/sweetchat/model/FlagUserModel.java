/*
 * Describes one winner entry of the kind held in FlagGameModel.win_userinfo: a sender id, a
 * ranking time and a country image, with plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class FlagUserModel extends BaseModel{
    public String send_wowoid;
    //pk_invite_time:排名时间
    public int pk_invite_time;
    public String country_image;


    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public String getCountry_image() {
        return country_image;
    }

    public void setCountry_image(String country_image) {
        this.country_image = country_image;
    }
}
