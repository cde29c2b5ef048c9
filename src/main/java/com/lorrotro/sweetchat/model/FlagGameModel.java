/*
 * Carries the state of a flag game as public fields with matching getters and setters: the chosen
 * results, a link id, a flag, ranked users, winning users, an index and a match check. Nothing is
 * validated or copied, so each getter returns the same list object that was set, or null if none
 * was.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class FlagGameModel extends BaseModel {
    //choice已选结果
    public List<String> choice;
    public String linkid;
    public boolean flag;
    /**
     * Ranking entries reuse DiceUserModel while winners use FlagUserModel, so these two lists hold
     * different element types.
     */
    public List<DiceUserModel> rank_user;
    public List<FlagUserModel> win_userinfo;
    public int index;
    //选择结果是否一致
    public boolean checked;

    public List<String> getChoice() {
        return choice;
    }

    public void setChoice(List<String> choice) {
        this.choice = choice;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public List<FlagUserModel> getWin_userinfo() {
        return win_userinfo;
    }

    public void setWin_userinfo(List<FlagUserModel> win_userinfo) {
        this.win_userinfo = win_userinfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
