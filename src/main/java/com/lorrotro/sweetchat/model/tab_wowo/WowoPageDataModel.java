/*
 * Groups three RoomModel lists with two strings whose names pair them with NewPepleList into one
 * page object. Each accessor returns or replaces the stored reference itself, so a list taken from
 * a getter is the same object the model holds, and edits to it show through the model.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

import java.util.List;

public class WowoPageDataModel extends BaseModel {

    /**
     * Each list stays null until set, so callers must check before iterating.
     */
    public List<RoomModel> Top4List;
    public List<RoomModel> NewPepleList;
    public List<RoomModel> NormalList;

    public void setNewPepleListCateId(String newPepleListCateId) {
        NewPepleListCateId = newPepleListCateId;
    }

    public void setNewPepleListTitle(String newPepleListTitle) {
        NewPepleListTitle = newPepleListTitle;
    }

    public String NewPepleListCateId;
    public String NewPepleListTitle;

    public String getNewPepleListCateId() {
        return NewPepleListCateId;
    }

    public String getNewPepleListTitle() {
        return NewPepleListTitle;
    }

    public List<RoomModel> getTop4List() {
        return Top4List;
    }

    public void setTop4List(List<RoomModel> top4List) {
        Top4List = top4List;
    }

    public List<RoomModel> getNewPepleList() {
        return NewPepleList;
    }

    public void setNewPepleList(List<RoomModel> newPepleList) {
        NewPepleList = newPepleList;
    }

    public List<RoomModel> getNormalList() {
        return NormalList;
    }

    public void setNormalList(List<RoomModel> normalList) {
        NormalList = normalList;
    }
}
