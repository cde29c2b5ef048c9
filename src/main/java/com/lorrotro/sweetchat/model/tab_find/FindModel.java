/*
 * Groups two lists: active_list of FindActiveModel entries and rank_list of FindRankModel entries.
 * The setters store the caller's list reference without copying it, so later changes to that list
 * show up here. Both lists stay null until set.
 */
package com.lorrotro.sweetchat.model.tab_find;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/** 发现--所有功能model */

public class FindModel extends BaseModel {
    public List<FindActiveModel>  active_list ;
    public List<FindRankModel>  rank_list ;

    public List<FindActiveModel> getActive_list() {
        return active_list;
    }

    public void setActive_list(List<FindActiveModel> active_list) {
        this.active_list = active_list;
    }

    public List<FindRankModel> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<FindRankModel> rank_list) {
        this.rank_list = rank_list;
    }
}
