/*
 * Public fields with plain accessors: a room id, a diamond count, and two parties each held as a
 * wowoid plus a nickname. Some accessors sit above the fields they touch. Java allows this, so the
 * order in the file carries no meaning.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RedbagOpenModel extends BaseModel {
    public String roomid;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getM_diamon() {
        return m_diamon;
    }

    public void setM_diamon(int m_diamon) {
        this.m_diamon = m_diamon;
    }

    /**
     * Starts at -1 instead of the int default 0, so getM_diamon returns -1 until something assigns
     * it.
     */
    public int m_diamon=-1;

    public String luck_wowoid;
    public String luck_nickname;
    /**
     * Unlike m_diamon, this has no initializer and reads 0 when unassigned.
     */
    public int luck_diamon;
    public String master_wowoid;
    public String master_nickname;

    public String getLuck_wowoid() {
        return luck_wowoid;
    }

    public void setLuck_wowoid(String luck_wowoid) {
        this.luck_wowoid = luck_wowoid;
    }

    public String getLuck_nickname() {
        return luck_nickname;
    }

    public void setLuck_nickname(String luck_nickname) {
        this.luck_nickname = luck_nickname;
    }

    public int getLuck_diamon() {
        return luck_diamon;
    }

    public void setLuck_diamon(int luck_diamon) {
        this.luck_diamon = luck_diamon;
    }

    public String getMaster_wowoid() {
        return master_wowoid;
    }

    public void setMaster_wowoid(String master_wowoid) {
        this.master_wowoid = master_wowoid;
    }

    public String getMaster_nickname() {
        return master_nickname;
    }

    public void setMaster_nickname(String master_nickname) {
        this.master_nickname = master_nickname;
    }
}
