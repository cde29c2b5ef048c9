/*
 * Extends LinkSendModel with one game_type string, exposed as a public field and through
 * accessors.
 */
package com.lorrotro.sweetchat.model;

public class BoxSendModel extends LinkSendModel{
    /**
     * room_id : 20
     * game_type : one
     */

    public String game_type;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

}
