/*
 * Extends LinkSendModel with game and PK fields, almost all Strings, plus msg_list. Data nests
 * three levels deep: this class holds RotateInfoModel entries, and each of those holds
 * RotateUserModel choices. Getters and setters only read or assign fields. Some setters sit far
 * from their getters, and tipsAgain is declared after its accessors, which Java permits.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

public class RotateSendModel extends LinkSendModel {

    public String game_type;
    public String start_num;
    public String turn_num;
    public String mic_nums;
    /**
     * A String here but an int in RotateUserModel.mic, so matching a seat across the two types
     * needs Integer.parseInt or String.valueOf. A plain equals between a String and an Integer
     * always returns false.
     */
    public String mic;//0，普通 1，狼人，2,预言家，3女巫，4护卫，5白痴，6猎人，7平民

    public String pk_fa_wowoid;
    /**
     * pk_is_agree, pk_start_again and type_start_auto are Strings, so compare them with equals
     * rather than ==, and expect null when unassigned.
     */
    public String pk_is_agree;
    public String pk_invitation_wowoid;
    public String pk_start_again;
    public String type_start_auto;
    /**
     * Null until assigned, and each element's own choice list may also be null, so nested loops
     * need two null checks.
     */
    public List<RotateInfoModel> msg_list;
    public String linkid;


    public String getTipsAgain() {
        return tipsAgain;
    }

    public void setTipsAgain(String tipsAgain) {
        this.tipsAgain = tipsAgain;
    }

    public String tipsAgain;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }


    public void setMic_nums(String mic_nums) {
        this.mic_nums = mic_nums;
    }

    public String getMic() {
        return mic;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }


    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getPk_invitation_wowoid() {
        return pk_invitation_wowoid;
    }

    public void setPk_invitation_wowoid(String pk_invitation_wowoid) {
        this.pk_invitation_wowoid = pk_invitation_wowoid;
    }

    public String getPk_start_again() {
        return pk_start_again;
    }

    public void setPk_start_again(String pk_start_again) {
        this.pk_start_again = pk_start_again;
    }

    public String getType_start_auto() {
        return type_start_auto;
    }

    public void setType_start_auto(String type_start_auto) {
        this.type_start_auto = type_start_auto;
    }

    public String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public String getTurn_num() {
        return turn_num;
    }

    public void setTurn_num(String turn_num) {
        this.turn_num = turn_num;
    }


    public List<RotateInfoModel> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<RotateInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getMic_nums() {
        return mic_nums;
    }
}
