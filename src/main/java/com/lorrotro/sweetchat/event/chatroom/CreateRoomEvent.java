/*
 * Bundles the settings of a room into one object: an int room type plus five strings for id, name,
 * notice, theme and background path. All six are filled by a single constructor. After that, each
 * can be read or replaced through a public field or its own getter and setter. No value is checked
 * or changed on the way in.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class CreateRoomEvent {

    public String roomtheme;// 房间主题
    public String roomnotice;// 房间公告
    public String roomname;// 房间名字
    public String room_fm_path;// 背景地址
    public int room_type;// 房间类型
    public String roomid;// 房间号

    /**
     * The parameter order is type, id, name, notice, theme, then background path, which differs
     * from the field order above. Five of the six are Strings, so a misordered call compiles and
     * silently puts values in the wrong fields.
     */
    public CreateRoomEvent(int room_type, String roomid, String roomname, String roomnotice, String roomtheme, String room_fm_path) {
        this.room_type = room_type;
        this.roomid = roomid;
        this.roomname = roomname;
        this.roomnotice = roomnotice;
        this.roomtheme = roomtheme;
        this.room_fm_path = room_fm_path;
    }

    public String getRoom_fm_path() {
        return room_fm_path;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomnotice() {
        return roomnotice;
    }

    public String getRoomtheme() {
        return roomtheme;
    }

    public void setRoom_fm_path(String room_fm_path) {
        this.room_fm_path = room_fm_path;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setRoomnotice(String roomnotice) {
        this.roomnotice = roomnotice;
    }

    public void setRoomtheme(String roomtheme) {
        this.roomtheme = roomtheme;
    }
}
