/*
 * Extends LinkSendModel with twelve String fields, each with a getter and setter that pass the
 * value straight through. Values that look numeric, such as people_num, index and flag_num, are
 * still held as Strings, so callers format and parse them themselves.
 */
package com.lorrotro.sweetchat.model;

public class PlateSendModel extends LinkSendModel {
    public String coin_num_need;
    public String game_type;
    public String money_type;
    public String sub_type;
    public String type;
    /**
     * linkid, people_num and coin_num_need share their names and String type with fields of
     * PlateModel, so values copy across without conversion.
     */
    public String linkid;
    public String flag_num;
    public String people_num;
    public String index;
    /**
     * pk_is_agree and pk_fa_wowoid are also declared, with the same names and type, on
     * PokerSendModel; they are separate fields in each class, not inherited, so code filling both
     * must set them on each.
     */
    public String pk_is_agree;
    public String pk_fa_wowoid;
    /**
     * Like every field here, null until set.
     */
    public String bet_type;

    public String getBet_type() {
        return bet_type;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getIndex() {
        return index;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getType() {
        return type;
    }


    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
