/*
 * Carries a set of coin, diamond and people counts, all held as Strings, along with three
 * PlateUserModel slots, a list of them and one int. Every field is public, and each has a getter
 * and setter that read or write it directly with no checks or conversions, so callers may use
 * either path.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class PlateModel extends BaseModel {
    /**
     * Starts as "" rather than null, so getSendWowoidOwn returns an empty string until a value is
     * set; every other String field here starts null.
     */
    public String sendWowoidOwn = "";
    public String add_coin_num;
    public String all_coin_num;
    public String canyu_num;
    /**
     * Counts here are Strings, while PlateUserModel keeps coin_num and diamond_num as int, so
     * copying a value between the two needs a parse or format step.
     */
    public String coin_num;
    public String coin_num_need;
    public String diamond_num;
    public String linkid;
    public String people_num;
    public PlateUserModel out_user;
    /**
     * Null until set; the list passed in is stored as is, so later changes to it show through
     * getRank_info.
     */
    public List<PlateUserModel> rank_info;
    public PlateUserModel win_data;
    /**
     * The only int field, so it reads 0 when never set.
     */
    public int pk_invite_time;

    public PlateUserModel getWin_data() {
        return win_data;
    }

    public void setWin_data(PlateUserModel win_data) {
        this.win_data = win_data;
    }

    public String getAdd_coin_num() {
        return add_coin_num;
    }

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public String getCanyu_num() {
        return canyu_num;
    }

    public String getCoin_num() {
        return coin_num;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public String getLinkid() {
        return linkid;
    }

    public PlateUserModel getOut_user() {
        return out_user;
    }

    public String getPeople_num() {
        return people_num;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public List<PlateUserModel> getRank_info() {
        return rank_info;
    }

    public String getSendWowoidOwn() {
        return sendWowoidOwn;
    }

    public void setAdd_coin_num(String add_coin_num) {
        this.add_coin_num = add_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public void setCanyu_num(String canyu_num) {
        this.canyu_num = canyu_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setOut_user(PlateUserModel out_user) {
        this.out_user = out_user;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public void setRank_info(List<PlateUserModel> rank_info) {
        this.rank_info = rank_info;
    }

    public void setSendWowoidOwn(String sendWowoidOwn) {
        this.sendWowoidOwn = sendWowoidOwn;
    }

}
