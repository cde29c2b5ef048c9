/*
 * Mutable bean extending BaseModel that groups DiceUserModel entries into two lists, bet_big and
 * bet_small. The setters store the given list references, so later changes to those lists show
 * through the getters. Either list is null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class DiceInfoModel extends BaseModel {
    public List<DiceUserModel> bet_big;
    public List<DiceUserModel> bet_small;

    public List<DiceUserModel> getBet_big() {
        return bet_big;
    }

    public void setBet_big(List<DiceUserModel> bet_big) {
        this.bet_big = bet_big;
    }

    public List<DiceUserModel> getBet_small() {
        return bet_small;
    }

    public void setBet_small(List<DiceUserModel> bet_small) {
        this.bet_small = bet_small;
    }
}
