/*
 * Holds a flat set of values, nearly all Strings, plus one MicFaceModel, a list of MicPlaceModel
 * and the int micnum, each with a plain getter and setter. All fields are public, so code may read
 * or write them directly, and the accessors add no checks, defaults or copies. Counts such as
 * buy_num are kept as text while micnum alone is an int, so readers must parse the text fields
 * themselves and treat null as unset.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

public class JsModel {

    public String buy_num;
    public MicFaceModel faceModel;
    public String face_id;
    public String gift_id;
    public String gift_status;
    public String icon_url;
    /**
     * The list reference is stored and returned as is, so changes made through
     * getMicPlaceModelList also change this object's list; null means no list was set.
     */
    public List<MicPlaceModel> micPlaceModelList;
    /**
     * As an int this defaults to 0, so an unset count cannot be told apart from an explicit zero,
     * unlike the String fields, which stay null.
     */
    public int micnum;
    public String net_url;
    /**
     * prop_ids and to_wowo_ids below are each a single String; the class imposes no format on
     * them, so any splitting into separate ids is up to the code that reads them.
     */
    public String prop_ids;
    public String room_id;
    public String room_info;
    public String to_wowo_ids;
    /**
     * Held as text, so checks against it need equals rather than ==, and a null value matches
     * nothing.
     */
    public String type;

    public String yunxin_accid;

    public String use_account;
    public String user_id;
    public String wowo_id;

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_status() {
        return gift_status;
    }

    public void setGift_status(String gift_status) {
        this.gift_status = gift_status;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public String getNet_url() {
        return net_url;
    }

    public void setNet_url(String net_url) {
        this.net_url = net_url;
    }

    public String getProp_ids() {
        return prop_ids;
    }

    public void setProp_ids(String prop_ids) {
        this.prop_ids = prop_ids;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getTo_wowo_ids() {
        return to_wowo_ids;
    }

    public void setTo_wowo_ids(String to_wowo_ids) {
        this.to_wowo_ids = to_wowo_ids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getUse_account() {
        return use_account;
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

}
