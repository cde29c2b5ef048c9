/*
 * Groups an int type, a send_wowoid String and three lists of PokerItemModel, with plain accessors
 * and no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class PokerListModel extends BaseModel {

    public int type;
    public String send_wowoid;
    /**
     * PokerItemModel equality uses only color and num, so contains, indexOf and remove on these
     * lists match a card whatever its show, open or dis_card values.
     */
    public List<PokerItemModel> send_dealer_card;
    public List<PokerItemModel> user_cards;
    /**
     * Each list is stored by reference and is null until set.
     */
    public List<PokerItemModel> showList;

    public List<PokerItemModel> getSend_dealer_card() {
        return send_dealer_card;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public List<PokerItemModel> getShowList() {
        return showList;
    }

    public int getType() {
        return type;
    }

    public List<PokerItemModel> getUser_cards() {
        return user_cards;
    }

    public void setSend_dealer_card(List<PokerItemModel> send_dealer_card) {
        this.send_dealer_card = send_dealer_card;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public void setShowList(List<PokerItemModel> showList) {
        this.showList = showList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_cards(List<PokerItemModel> user_cards) {
        this.user_cards = user_cards;
    }
}
