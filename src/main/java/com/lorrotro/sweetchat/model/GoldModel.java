/*
 * Describes one entry of GoldAllModel.coinInfos: an id, os, coin and diamond amounts, info,
 * status, update time and sort order, each behind a plain getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GoldModel extends BaseModel{

    public String id;
    public String os;
    public int coin_num;
    /**
     * diamond and diamond_num are two separate int fields that the class does not relate, so
     * callers must know which one the data fills.
     */
    public int diamond;
    public String info;
    public String status;
    public int diamond_num;
    /**
     * update_time is kept as an unparsed String.
     */
    public String update_time;
    /**
     * sort_order is a String, so sorting entries by it as text puts "10" before "9". Parse it to a
     * number for a numeric sort.
     */
    public String sort_order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }
}
