/*
 * One entry of a message list: an index, a text, a check flag and a list of RotateUserModel
 * choices, each with a plain getter and setter. The boolean uses the isCheck accessor form that
 * Java bean conventions expect for booleans.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class RotateInfoModel extends BaseModel {

    public int index_num;
    public String msg;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean check;
    /**
     * Null until assigned, so iterate only after a null check.
     */
    public List<RotateUserModel> choice;

    public int getIndex_num() {
        return index_num;
    }

    public void setIndex_num(int index_num) {
        this.index_num = index_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public List<RotateUserModel> getChoice() {
        return choice;
    }

    public void setChoice(List<RotateUserModel> choice) {
        this.choice = choice;
    }
}
