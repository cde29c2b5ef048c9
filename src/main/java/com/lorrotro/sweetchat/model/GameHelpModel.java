/*
 * Holds help content for a game_type: a url, three text fields named ar, en and zh, and a title
 * field that matches each of them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class GameHelpModel extends BaseModel{
    /**
     * The class does not require url or any text field to be set, so each of them may be null.
     */
    public String url;

    /**
     * Each of ar, en and zh pairs with the title field that has the same prefix. A caller that
     * shows zh should therefore use zh_title, en should use en_title, and ar should use ar_title.
     */
    public String ar;
    public String en;
    public String zh;
    public String game_type;

    public String zh_title;
    public String en_title;
    public String ar_title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getZh_title() {
        return zh_title;
    }

    public void setZh_title(String zh_title) {
        this.zh_title = zh_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getAr_title() {
        return ar_title;
    }

    public void setAr_title(String ar_title) {
        this.ar_title = ar_title;
    }
}
