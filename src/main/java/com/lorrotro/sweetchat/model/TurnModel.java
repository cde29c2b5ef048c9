/*
 * Groups several lists and strings: an agree list of DiceUserModel entries, two lists of
 * TurnInfoModel, and three String values. Every accessor reads or writes its field directly, so
 * the list getters hand back the stored lists, and every field stays null until it is set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class TurnModel extends BaseModel {
    /**
     * agree_list_info has the same name and type as in TurnGameModel, so both classes carry the
     * same list shape.
     */
    public List<DiceUserModel> agree_list_info;
    public List<TurnInfoModel> turn_data;
    public List<TurnInfoModel> msg_list;
    public String game_over;
    public String woId;
    public String linkid;


    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public String getGame_over() {
        return game_over;
    }

    public String getLinkid() {
        return linkid;
    }

    public List<TurnInfoModel> getMsg_list() {
        return msg_list;
    }

    public List<TurnInfoModel> getTurn_data() {
        return turn_data;
    }

    public String getWoId() {
        return woId;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }

    public void setGame_over(String game_over) {
        this.game_over = game_over;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setMsg_list(List<TurnInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public void setTurn_data(List<TurnInfoModel> turn_data) {
        this.turn_data = turn_data;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }
}
