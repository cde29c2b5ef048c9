/*
 * Groups three lists of RoomModel entries with an int status value. Each field is public and
 * mirrored by a getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

import java.util.List;

public class AllRoomModel extends BaseModel{
    /**
     * popular : [{"game_room":"","room_online":0}]
     * popular_status : 1
     * recommend : [{"game_room":"","room_online":0}]
     * xinde : null
     */

    public int popular_status;
    /**
     * The three lists stay null until assigned, so test each one for null before iterating it.
     */
    public List<RoomModel> popular;
    public List<RoomModel> recommend;
    public List<RoomModel> xinde;

    /**
     * popular_status is a primitive int, so it reads 0 when never set. It cannot tell "unset"
     * apart from an explicit 0.
     */
    public int getPopular_status() {
        return popular_status;
    }

    public void setPopular_status(int popular_status) {
        this.popular_status = popular_status;
    }

    public List<RoomModel> getPopular() {
        return popular;
    }

    public void setPopular(List<RoomModel> popular) {
        this.popular = popular;
    }

    public List<RoomModel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RoomModel> recommend) {
        this.recommend = recommend;
    }

    public List<RoomModel> getXinde() {
        return xinde;
    }

    public void setXinde(List<RoomModel> xinde) {
        this.xinde = xinde;
    }

}
