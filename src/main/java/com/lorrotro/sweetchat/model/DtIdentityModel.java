/*
 * Mutable bean extending BaseModel that links a wowoid and a mic number to an int game_identity
 * code and a word. Its accessors only read or assign the public fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DtIdentityModel extends BaseModel {
    /**
     * game_identity and micnum are ints that read 0 when unset, so a 0 cannot be told apart from a
     * missing value here.
     */
    public int game_identity;
    public String wowoid;
    public int micnum;
    public String word;

    public int getGame_identity() {
        return game_identity;
    }

    public void setGame_identity(int game_identity) {
        this.game_identity = game_identity;
    }

    public String getWowoid() {
        return wowoid;
    }

    public void setWowoid(String wowoid) {
        this.wowoid = wowoid;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
