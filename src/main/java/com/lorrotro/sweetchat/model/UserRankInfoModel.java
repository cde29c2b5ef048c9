/*
 * Holds two rank values, rank_own_num and rank_index, as Strings with plain accessors. Any numeric
 * use must parse them first and handle null when they are unset.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserRankInfoModel extends BaseModel {
    public String rank_own_num;
    public String rank_index;

    public String getRank_index() {
        return rank_index;
    }

    public String getRank_own_num() {
        return rank_own_num;
    }

    public void setRank_index(String rank_index) {
        this.rank_index = rank_index;
    }

    public void setRank_own_num(String rank_own_num) {
        this.rank_own_num = rank_own_num;
    }
}
