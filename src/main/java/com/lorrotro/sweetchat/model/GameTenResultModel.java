/*
 * Holds one game result: a winner id, a link id, coin figures, a Double seconds value, diamond and
 * coin counts, and a message to show.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GameTenResultModel extends BaseModel {
    public String win_id;
    public String linkid;
    /**
     * win_coin and need_coid are Strings while diamond_num and coin_num are ints, so any
     * arithmetic across them needs parsing first.
     */
    public String win_coin;
    public String need_coid;
    /**
     * This is a boxed Double, so it is null when unset, and unboxing it into a double then throws
     * NullPointerException. Check it for null before use.
     */
    public Double now_second;
    public int diamond_num;
    public String show_msg;
    public int coin_num;

    public String getWin_id() {
        return win_id;
    }

    public void setWin_id(String win_id) {
        this.win_id = win_id;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getWin_coin() {
        return win_coin;
    }

    public void setWin_coin(String win_coin) {
        this.win_coin = win_coin;
    }

    public String getNeed_coid() {
        return need_coid;
    }

    public void setNeed_coid(String need_coid) {
        this.need_coid = need_coid;
    }

    public Double getNow_second() {
        return now_second;
    }

    public void setNow_second(Double now_second) {
        this.now_second = now_second;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }
}
