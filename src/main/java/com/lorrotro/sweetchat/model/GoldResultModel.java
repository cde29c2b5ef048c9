/*
 * Reports coin and diamond counts as three ints, each 0 until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GoldResultModel extends BaseModel  {
    public int coin_num;
    /**
     * coin_num_sucess is a count separate from coin_num, and neither is computed from the other
     * here.
     */
    public int coin_num_sucess;
    public int diamond_num;

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getCoin_num_sucess() {
        return coin_num_sucess;
    }

    public void setCoin_num_sucess(int coin_num_sucess) {
        this.coin_num_sucess = coin_num_sucess;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }
}
