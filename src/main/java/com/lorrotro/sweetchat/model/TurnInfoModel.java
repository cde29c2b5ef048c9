/*
 * Describes one entry with an index number, two turn_bv strings and a list of DiceUserModel
 * choices. TurnModel keeps lists of these in turn_data and msg_list.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class TurnInfoModel extends BaseModel {
    /**
     * index_num is 0 when never set, so here a real 0 cannot be told apart from a missing value.
     */
    public int index_num;
    public String  turn_bv;
    public String  turn_bv_show;//转盘显示等级
    public List<DiceUserModel> choice;


    public List<DiceUserModel> getChoice() {
        return choice;
    }

    public int getIndex_num() {
        return index_num;
    }

    public String getTurn_bv() {
        return turn_bv;
    }

    public String getTurn_bv_show() {
        return turn_bv_show;
    }

    public void setChoice(List<DiceUserModel> choice) {
        this.choice = choice;
    }

    public void setIndex_num(int index_num) {
        this.index_num = index_num;
    }

    public void setTurn_bv(String turn_bv) {
        this.turn_bv = turn_bv;
    }

    public void setTurn_bv_show(String turn_bv_show) {
        this.turn_bv_show = turn_bv_show;
    }
}
