/*
 * Mutable bean extending BaseModel that gathers dice state: link and user ids, a pk invite time
 * and pk_fa_wowoid, a DiceInfoModel with the two bet lists, winner and loser lists, user_canyu, a
 * DiceResultModel, a history list and a win type. It only nests the other dice beans and never
 * derives one field from another, so callers must keep them consistent. Every accessor reads or
 * assigns its public field, storing references as given.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class DiceModel extends BaseModel {
    public String linkid;
    public String woId;
    /**
     * pk_invite_time is an int that reads 0 when unset. This class does not fix its unit.
     */
    public int pk_invite_time;
    public String pk_fa_wowoid;
    public DiceInfoModel bet_info;
    /**
     * win_user and lost_user are plain lists. Nothing here checks them against each other or
     * against the bets in bet_info.
     */
    public List<DiceUserModel> win_user;
    public List<DiceUserModel> lost_user;
    /**
     * Holds PlateUserModel entries, an element type different from the DiceUserModel lists around
     * it.
     */
    public List<PlateUserModel> user_canyu;
    public DiceResultModel dices;
    /**
     * history_win keeps a list of DiceHistoryModel entries, apart from dice_win_type, which holds
     * a single win type as text.
     */
    public List<DiceHistoryModel> history_win;
    public String dice_win_type;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getWoId() {
        return woId;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public DiceInfoModel getBet_info() {
        return bet_info;
    }

    public void setBet_info(DiceInfoModel bet_info) {
        this.bet_info = bet_info;
    }

    public List<DiceUserModel> getWin_user() {
        return win_user;
    }

    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }

    public List<DiceUserModel> getLost_user() {
        return lost_user;
    }

    public void setLost_user(List<DiceUserModel> lost_user) {
        this.lost_user = lost_user;
    }

    public List<PlateUserModel> getUser_canyu() {
        return user_canyu;
    }

    public void setUser_canyu(List<PlateUserModel> user_canyu) {
        this.user_canyu = user_canyu;
    }

    public DiceResultModel getDices() {
        return dices;
    }

    public void setDices(DiceResultModel dices) {
        this.dices = dices;
    }

    public List<DiceHistoryModel> getHistory_win() {
        return history_win;
    }

    public void setHistory_win(List<DiceHistoryModel> history_win) {
        this.history_win = history_win;
    }

    public String getDice_win_type() {
        return dice_win_type;
    }

    public void setDice_win_type(String dice_win_type) {
        this.dice_win_type = dice_win_type;
    }
}
