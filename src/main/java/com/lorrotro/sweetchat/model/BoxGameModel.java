/*
 * Holds the state of a box game. It carries flag and start text, a link id and type, and lists of
 * FlagGameModel, DiceUserModel, BoxUserModel and MicPlaceModel entries, plus woId and a country
 * image. Every field is public with matching accessors, so direct writes and setter calls have the
 * same effect.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

public class BoxGameModel extends BaseModel {


    /**
     * rank_user : [{"icon_url":"","nickname":"","wowo_id":"","diamon_num":9206}]
     * flag_num : 000
     * start_num : ^  ^  ^
     * agreeList : [{"coin_num":0,"diamon_num":0,"icon_url":"","wowo_id":""}]
     * linkid : 59
     * type :
     * models : [{"coin":"18888888","coin_num":"100","icon_url":"","mafa":"0","username":"","wowo_id":""}]
     */

    public String flag_num;
    /**
     * Plain text, kept exactly as assigned, with spaces and symbols unchanged.
     */
    public String start_num;
    /**
     * linkid is a String even though the sample value is numeric, so compare it as text.
     */
    public String linkid;
    public String type;
    /**
     * Entries are FlagGameModel objects. The list is null until assigned.
     */
    public List<FlagGameModel> models;
    /**
     * rank_user entries are DiceUserModel, not BoxUserModel, so code that reads ranks must use
     * that type.
     */
    public List<DiceUserModel> rank_user;
    /**
     * agreeList entries are BoxUserModel, which carries the coin and diamond counts.
     */
    public List<BoxUserModel> agreeList;
    /**
     * List of mic places, null until set directly or through setMicPlaceModelList.
     */
    public List<MicPlaceModel> micPlaceModelList;
    /**
     * woId is a separate String field from the ids inside the lists. It is null until assigned.
     */
    public String woId;
    public String country_image;

    public String getCountry_image() {
        return country_image;
    }

    public void setCountry_image(String country_image) {
        this.country_image = country_image;
    }

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public String getWoId() {
        return woId;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FlagGameModel> getModels() {
        return models;
    }

    public void setModels(List<FlagGameModel> models) {
        this.models = models;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public List<BoxUserModel> getAgreeList() {
        return agreeList;
    }

    public void setAgreeList(List<BoxUserModel> agreeList) {
        this.agreeList = agreeList;
    }
}
