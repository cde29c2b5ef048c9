/*
 * Lists recharge options as GoldModel entries, together with int max and min values.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class GoldAllModel extends BaseModel{
    /**
     * 充值金额
     */
    public List<GoldModel> coinInfos;

    /**
     * max and min are plain ints. The class does not check that min is at most max, and both read
     * 0 when absent.
     */
    public int max;
    public int min;

    public List<GoldModel> getCoinInfos() {
        return coinInfos;
    }

    public void setCoinInfos(List<GoldModel> coinInfos) {
        this.coinInfos = coinInfos;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
