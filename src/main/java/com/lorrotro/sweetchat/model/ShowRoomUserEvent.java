/*
 * Plain holder for a wowo_id, a room_id and a mic number. Unlike the other models shown, it does
 * not extend BaseModel.
 */
package com.lorrotro.sweetchat.model;

//服务器消息发一条，客户端显示房间人，显示麦上人
//上麦，房间主，房间管理
public class ShowRoomUserEvent {
    public String wowo_id;
    public String room_id;
    /**
     * An int, so it reads 0 when unassigned; a caller cannot tell that apart from an explicit 0.
     */
    public int micnum;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }
}
