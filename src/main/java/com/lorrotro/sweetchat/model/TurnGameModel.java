/*
 * Holds a linkid string and a list of DiceUserModel entries with plain accessors.
 * getAgree_list_info returns the stored list itself, which is null until it is set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class TurnGameModel extends BaseModel {
    public List<DiceUserModel> agree_list_info;
    public String linkid;


    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }
}
