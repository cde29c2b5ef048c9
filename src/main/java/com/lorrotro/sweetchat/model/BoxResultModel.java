/*
 * Adds box-game result data to LinkModel. It holds the game type, is_cz value, a PlateSendModel of
 * parameters, the sender id, room id, back_status and a LanguageModel for the invite message.
 * Fields and accessors act on the same values.
 */
package com.lorrotro.sweetchat.model;

public class BoxResultModel extends LinkModel{
    /**
     * game_type : one
     * is_cz : normal
     * params : {"target_wowo_id":"","target_wowo_icon":"","target_wowo_nickname":""}
     * send_wowo_id :
     * roomid : 60
     */

    public String game_type;
    public String is_cz;
    /**
     * params is typed PlateSendModel, so it holds a nested object rather than a plain string. It
     * is null until set.
     */
    public PlateSendModel params;
    /**
     * The field is named send_wowoid, and its accessors follow that spelling.
     */
    public String send_wowoid;
    /**
     * roomid is a String even though the sample value is numeric.
     */
    public String roomid;

    /**
     * Returns back_status, which is declared below. It is null until set.
     */
    public String getBack_status() {
        return back_status;
    }

    public void setBack_status(String back_status) {
        this.back_status = back_status;
    }

    public String back_status;

    /**
     * The invite message is a LanguageModel object. It is null until assigned.
     */
    public LanguageModel pk_invite_msg_lan;

    public LanguageModel getPk_invite_msg_lan() {
        return pk_invite_msg_lan;
    }

    public void setPk_invite_msg_lan(LanguageModel pk_invite_msg_lan) {
        this.pk_invite_msg_lan = pk_invite_msg_lan;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getIs_cz() {
        return is_cz;
    }

    public void setIs_cz(String is_cz) {
        this.is_cz = is_cz;
    }

    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

}
