/*
 * Describes one bottom game entry. It holds two int values and one int type code alongside an
 * image name, game name, face URL and game string. Each field is public and mirrored by accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class BottomGameModel extends BaseModel{

    /**
     * imgDrawable : 2130772380
     * imgName : 当前等级
     * game_name : rdfg
     * face_file_url : dfsdfs
     * game : dfdfas
     */

    public int imgDrawable;
    public String imgName;
    /**
     * gameString is typed int, so its getter and setter take and return int values only.
     */
    public int gameString;

    /**
     * Returns gameType, which is declared below. It is 0 when never set.
     */
    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int gameType;
    /**
     * The three string fields are null until assigned.
     */
    public String game_name;
    public String face_file_url;
    public String game;

    public int getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(int imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getGameString() {
        return gameString;
    }

    public void setGameString(int gameString) {
        this.gameString = gameString;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getFace_file_url() {
        return face_file_url;
    }

    public void setFace_file_url(String face_file_url) {
        this.face_file_url = face_file_url;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

}
