/*
 * Holds a linkid, dealer and sent card lists of PokerItemModel, a mic String, a start_num String
 * and two ints, num and type, each read and written through plain accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class PokerSelectModel extends BaseModel {

    public String linkid;
    public List<PokerItemModel> dealer_card;
    public List<PokerItemModel> send_cards;
    public String mic;
    /**
     * start_num is a String while num is an int, so comparing or combining them needs a parse.
     */
    public String start_num;
    /**
     * The explicit 0 matches the int default; type has no initializer and also starts at 0.
     */
    public int num = 0;
    public int type;

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getMic() {
        return mic;
    }

    public int getNum() {
        return num;
    }

    public List<PokerItemModel> getSend_cards() {
        return send_cards;
    }

    public String getStart_num() {
        return start_num;
    }

    public int getType() {
        return type;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSend_cards(List<PokerItemModel> send_cards) {
        this.send_cards = send_cards;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
