/*
 * Holds one entry with the keys listed in the sample below, mixing int and String fields, plus an
 * isSelect flag that is not among those keys.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MineIntegralModel extends BaseModel {

    /**
     * key : 1
     * num : 50
     * points : 50000
     * id : 11
     * balance : 0
     * desc : null
     * title : 限量1000个
     * dec_points : 250000000
     * inc_diamond : 50
     * add_time : 1587624270
     * qq : null
     */

    public String key;
    /**
     * num, points and dec_points are ints, while balance, inc_diamond and add_time are Strings
     * even though the sample shows numbers for them, so numeric use of those Strings needs
     * parsing.
     */
    public int num;
    public int points;
    public String id;
    public String balance;
    public String desc;
    public String title;
    /**
     * The sample value 250000000 fits in an int, whose maximum is 2147483647, so values up to
     * roughly 8.5 times that sample would still fit.
     */
    public int dec_points;
    public String inc_diamond;
    public String add_time;
    /**
     * desc and qq show null in the sample, so readers should expect them to be unset.
     */
    public String qq;
    /**
     * isSelect and setSelect follow JavaBeans naming for a boolean property named select, and the
     * flag starts false.
     */
    public boolean isSelect = false;

    public String getAdd_time() {
        return add_time;
    }

    public String getBalance() {
        return balance;
    }

    public int getDec_points() {
        return dec_points;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getInc_diamond() {
        return inc_diamond;
    }

    public String getKey() {
        return key;
    }

    public int getNum() {
        return num;
    }

    public int getPoints() {
        return points;
    }

    public String getQq() {
        return qq;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDec_points(int dec_points) {
        this.dec_points = dec_points;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInc_diamond(String inc_diamond) {
        this.inc_diamond = inc_diamond;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
