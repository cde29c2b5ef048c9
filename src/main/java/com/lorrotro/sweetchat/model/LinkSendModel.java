/*
 * A link message that adds the message class, room, sender, receiver and language strings to the
 * inherited msg_type. roomid and send_wowoid are declared again here rather than in LinkModel, so
 * they are separate from the same-named fields of LinkResultModel.
 */
package com.lorrotro.sweetchat.model;

public class LinkSendModel extends LinkModel {

    /**
     * Defaults to 0 when never set, a value that is not among the listed classes.
     */
    public int msg_class;  //  1 房间游戏  2 单独游戏 3 后台游戏
    public String roomid;
    public String send_wowoid;
    public String to_wowoid;
    public String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getMsg_class() {
        return msg_class;
    }

    public void setMsg_class(int msg_class) {
        this.msg_class = msg_class;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
