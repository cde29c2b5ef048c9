/*
 * Mutable bean extending BaseModel for one user entry in the dice lists: an id, a nickname and
 * icon, the bet and money types, and the amounts. Its accessors only read or assign the public
 * fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DiceUserModel extends BaseModel {
    public String send_wowoid;
    public String nickname;
    public String icon_url;
    /**
     * coin_num_need is a String, while coin_num and diamond_num below are ints. Using it beside
     * them needs a parse first, for example turning "20" into 20.
     */
    public String coin_num_need;
    public String bet_type;
    public String money_type;
    /**
     * Both int counters read 0 when unset and are kept apart. This class does not choose which one
     * applies.
     */
    public int coin_num;
    public int diamond_num;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getBet_type() {
        return bet_type;
    }

    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }
}
