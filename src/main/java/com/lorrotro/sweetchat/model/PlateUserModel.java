/*
 * Describes one player entry with id, icon, nickname, rank and coin figures, each exposed through
 * a public field and a plain getter and setter. Coin data comes in two forms: coin_num and
 * diamond_num as int, and coin, all_coin_num and own_user_add_coin_num as Strings. PlateModel uses
 * this class for out_user, win_data and each rank_info entry.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PlateUserModel extends BaseModel {

    public String own_user_add_coin_num;
    public String user_id;
    public String icon_url;
    public String nickname;
    /**
     * rank and rank_min are Strings, so ordering them as numbers needs a parse first; compared as
     * text, "10" sorts before "9".
     */
    public String rank;
    public String rank_min;
    /**
     * An int, so an unset value reads 0 and cannot be told apart from a real zero; the String coin
     * fields read null instead.
     */
    public int coin_num;
    public String coin;
    public String all_coin_num;
    public int diamond_num;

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

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getRank_min() {
        return rank_min;
    }

    public String getOwn_user_add_coin_num() {
        return own_user_add_coin_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank() {
        return rank;
    }


    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRank_min(String rank_min) {
        this.rank_min = rank_min;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOwn_user_add_coin_num(String own_user_add_coin_num) {
        this.own_user_add_coin_num = own_user_add_coin_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
