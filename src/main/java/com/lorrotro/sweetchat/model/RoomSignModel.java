/*
 * Groups sign-in state: counts and flags as scalar fields, plus two lists of RoomSignItemModel,
 * sign_list and prizes. The accessors only read or assign fields. The two lists share an element
 * type but are separate references, and nothing here keeps their lengths or contents in step.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class RoomSignModel extends BaseModel {

    /**
     * sign_total : 5
     * now_second : 32635
     * max_sign : 13
     * default_prize : 钻石x100
     * gift_total : 8
     * is_sign : 1
     */

    public int sign_total;
    public int now_second;
    public int max_sign;
    public String default_prize;
    /**
     * A String, while sign_total and max_sign are ints. With the sample value 8, getGift_total
     * returns "8", which needs Integer.parseInt before any arithmetic.
     */
    public String gift_total;
    /**
     * An int, so it is checked numerically; when unassigned it reads 0.
     */
    public int is_sign;
    /**
     * Null until assigned, like prizes below; check for null before iterating either list.
     */
    public List<RoomSignItemModel> sign_list;
    public List<RoomSignItemModel> prizes;

    public List<RoomSignItemModel> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<RoomSignItemModel> prizes) {
        this.prizes = prizes;
    }

    public List<RoomSignItemModel> getSign_list() {
        return sign_list;
    }

    public void setSign_list(List<RoomSignItemModel> sign_list) {
        this.sign_list = sign_list;
    }

    public int getSign_total() {
        return sign_total;
    }

    public void setSign_total(int sign_total) {
        this.sign_total = sign_total;
    }

    public int getNow_second() {
        return now_second;
    }

    public void setNow_second(int now_second) {
        this.now_second = now_second;
    }

    public int getMax_sign() {
        return max_sign;
    }

    public void setMax_sign(int max_sign) {
        this.max_sign = max_sign;
    }

    public String getDefault_prize() {
        return default_prize;
    }

    public void setDefault_prize(String default_prize) {
        this.default_prize = default_prize;
    }

    public String getGift_total() {
        return gift_total;
    }

    public void setGift_total(String gift_total) {
        this.gift_total = gift_total;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
