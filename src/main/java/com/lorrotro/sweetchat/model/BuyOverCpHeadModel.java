/*
 * Holds the gift details used to decide whether buying a cp headwear needs a popup. It carries the
 * gift name, id and icon, an account id, an animation URL and int diamond and coin prices.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 购买当前cp礼物头饰是否需要弹窗实体
 */
public class BuyOverCpHeadModel extends BaseModel{
    /**
     * gift_name : Farewell Lover
     * gift_id : 64c18fb9-e2df-4ff7-81f6-b1712e47cd9d
     * yunxin_accid :
     * svga_url :
     * diamond_num : 3000
     * coin_num
     */

    public String gift_name;
    /**
     * gift_id is kept as a String, so compare it with equals rather than as a number.
     */
    public String gift_id;
    public String yunxin_accid;
    public String svga_url;
    /**
     * coin_num is an int and reads 0 when never set. The sample lists it with no value.
     */
    public int coin_num;

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    /**
     * diamond_num is an int and reads 0 when never set.
     */
    public int diamond_num;

    /**
     * Returns gift_icon, which is declared just below.
     */
    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String gift_icon;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }
}
