/*
 * Describes one entry of a GameTenAllModel list; every field is a String with plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GameTenItemModel extends BaseModel{
    public String id;
    public String type;
    public String msg;
    /**
     * win_coin is text, so summing or comparing coin amounts means parsing it first, for example
     * Integer.parseInt("50").
     */
    public String win_coin;
    /**
     * second_min and second_max form a pair. As Strings, "9" sorts after "10", so parse both to
     * numbers before comparing them.
     */
    public String second_min;
    public String second_max;
    public String specially_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getWin_coin() {
        return win_coin;
    }

    public void setWin_coin(String win_coin) {
        this.win_coin = win_coin;
    }

    public String getSecond_min() {
        return second_min;
    }

    public void setSecond_min(String second_min) {
        this.second_min = second_min;
    }

    public String getSecond_max() {
        return second_max;
    }

    public void setSecond_max(String second_max) {
        this.second_max = second_max;
    }

    public String getSpecially_type() {
        return specially_type;
    }

    public void setSpecially_type(String specially_type) {
        this.specially_type = specially_type;
    }
}
