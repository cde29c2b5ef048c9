/*
 * Carries a List of PokerItemModel by reference; the constructor and setter keep the caller's list
 * itself, so later changes to that list show through getCommonList.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.PokerItemModel;

import java.util.List;

/**
 * function: 刷新个人的扑克列表
 */

public class RefreshPokerMineEvent {
    public List<PokerItemModel> commonList;

    public RefreshPokerMineEvent(List<PokerItemModel> commonList) {
        this.commonList = commonList;
    }

    public List<PokerItemModel> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<PokerItemModel> commonList) {
        this.commonList = commonList;
    }
}
