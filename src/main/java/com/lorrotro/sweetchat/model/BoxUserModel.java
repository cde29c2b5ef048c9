/*
 * Holds one box-game participant: icon, id, country image, two int counts and a required coin
 * amount kept as a String.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class BoxUserModel extends BaseModel {

    public String icon_url;
    public String wowo_id;
    /**
     * diamon_num and coin_num are ints that read 0 when unset. coin_num_need below is a String, so
     * numeric use needs parsing.
     */
    public int diamon_num;
    public String coin_num_need;
    public int coin_num;
    public String country_image;

    public String getCountry_image() {
        return country_image;
    }

    public void setCountry_image(String country_image) {
        this.country_image = country_image;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getDiamon_num() {
        return diamon_num;
    }

    public void setDiamon_num(int diamon_num) {
        this.diamon_num = diamon_num;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }
}
