/*
 * Holds a room id, a game type and three lists of strings named coin, flag and people, with plain
 * getters and setters. Each list is null until set and is stored by reference, so a caller that
 * changes a list after passing it in changes what the getter returns.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class PlateStartModel extends BaseModel {

    public String roomid;
    /**
     * game_type is also a String on PlateSendModel and PokerSendModel, so it can be passed along
     * unchanged.
     */
    public String game_type;
    public List<String> coin;
    public List<String> flag;
    public List<String> people;

    public List<String> getCoin() {
        return coin;
    }

    public List<String> getFlag() {
        return flag;
    }

    public String getGame_type() {
        return game_type;
    }

    public List<String> getPeople() {
        return people;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setCoin(List<String> coin) {
        this.coin = coin;
    }

    public void setFlag(List<String> flag) {
        this.flag = flag;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setPeople(List<String> people) {
        this.people = people;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
