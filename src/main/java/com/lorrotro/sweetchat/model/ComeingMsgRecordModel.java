/*
 * Records a coming room id with an optional Long id. Three constructors set neither, only the room
 * id, or both.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class ComeingMsgRecordModel extends BaseModel {
    /**
     * A boxed Long, so null is possible and distinct from 0. Both the no-argument and one-argument
     * constructors leave it null.
     */
    public Long id;

    public String coming_roomid;

    public ComeingMsgRecordModel() {
    }

    /**
     * Sets only coming_roomid, so id stays null.
     */
    public ComeingMsgRecordModel(String coming_roomid) {
        this.coming_roomid = coming_roomid;
    }

    public ComeingMsgRecordModel(Long id, String coming_roomid) {
        this.id = id;
        this.coming_roomid = coming_roomid;
    }

    public String getComing_roomid() {
        return coming_roomid;
    }

    public void setComing_roomid(String coming_roomid) {
        this.coming_roomid = coming_roomid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
