/*
 * Mutable bean extending LinkSendModel that adds the dice request fields: a link id, the game,
 * money, sub and bet types, a coin amount, a people count and pk agreement data. Every field is a
 * String, even those holding counts or amounts. The accessors just read or assign them.
 */
package com.lorrotro.sweetchat.model;

public class DiceSendModel extends LinkSendModel {
    public String linkid;
    public String game_type;
    public String money_type;
    /**
     * coin_num_need and people_num are text, so any numeric use needs a conversion. For example,
     * Integer.parseInt("5") gives 5, while a null or non-numeric value throws
     * NumberFormatException.
     */
    public String coin_num_need;
    public String people_num;
    public String sub_type;
    public String bet_type;
    /**
     * pk_is_agree is text rather than a boolean, so callers must compare it with equals. It is
     * null if never set.
     */
    public String pk_is_agree;
    public String pk_fa_wowoid;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getBet_type() {
        return bet_type;
    }

    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }
}
