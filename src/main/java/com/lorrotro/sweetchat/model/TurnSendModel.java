/*
 * Extends LinkSendModel with three String fields, each reached through a plain getter and setter.
 * It declares its own linkid, which hides any field of that name in the parent class.
 */
package com.lorrotro.sweetchat.model;

public class TurnSendModel extends LinkSendModel {
    public String game_type;
    public String linkid;
    public String type_start_auto;//是否自动开始

    public String getGame_type() {
        return game_type;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getType_start_auto() {
        return type_start_auto;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setType_start_auto(String type_start_auto) {
        this.type_start_auto = type_start_auto;
    }
}
