/*
 * Holds a turn count and a list of RotateInfoModel; with no constructor, turn_num starts at 0 and
 * msg_list at null until a setter runs.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.RotateInfoModel;

import java.util.List;

/**
 * function:邀请数据事件
 */

public class RotateInviteEvent {
    public int turn_num; //旋转的次数
    public List<RotateInfoModel> msg_list;

    public List<RotateInfoModel> getMsg_list() {
        return msg_list;
    }

    public int getTurn_num() {
        return turn_num;
    }

    public void setMsg_list(List<RotateInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public void setTurn_num(int turn_num) {
        this.turn_num = turn_num;
    }
}
