/*
 * Extends LinkSendModel with the fields of a flag game request. Every field is a String, even
 * where the comments describe numeric codes, so callers must pass values such as 0, 1 or -1 as
 * text. The getters and setters only read and write the public fields.
 */
package com.lorrotro.sweetchat.model;

public class FlagSendModel extends LinkSendModel {
    public String linkid;
    public String game_type;
    //type_start_auto 0:手动开始 1:自动开始
    public String type_start_auto;
    //start_num 自动开始则 次数，-1为无限次
    public String start_num;
    //pk_fa_wowoid 发起者id
    public String pk_fa_wowoid;
    //pk_invitation_wowoid 被邀请者id
    public String pk_invitation_wowoid;
    //pk_start_again 再来一把0：无，1：有
    public String pk_start_again;
    //pk_is_agree 发起方自己是否同意 0：无，1：同意
    public String pk_is_agree;

    /**
     * FlagGameModel.index is an int, but this index is a String, so moving a value between the two
     * models needs Integer.parseInt or String.valueOf.
     */
    public String index;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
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

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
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

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
