/*
 * Holds one entry of FindModel.rank_list: a rank_name, a jump_url, a rank_icon and three user icon
 * strings. All six are plain Strings that stay null until set, and each is reachable as a public
 * field or through its getter and setter.
 */
package com.lorrotro.sweetchat.model.tab_find;

import com.lorrotro.sweetchat.base.BaseModel;

/** 发现--排行榜单model */


public class FindRankModel extends BaseModel {
    public String rank_name;
    public String jump_url;
    public String rank_icon;
    /**
     * The user icons are three separate fields rather than a list, so an entry carries at most
     * three of them, and any of the three may still be null.
     */
    public String user_icon_1;
    public String user_icon_2;
    public String user_icon_3;

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getRank_icon() {
        return rank_icon;
    }

    public void setRank_icon(String rank_icon) {
        this.rank_icon = rank_icon;
    }

    public String getUser_icon_1() {
        return user_icon_1;
    }

    public void setUser_icon_1(String user_icon_1) {
        this.user_icon_1 = user_icon_1;
    }

    public String getUser_icon_2() {
        return user_icon_2;
    }

    public void setUser_icon_2(String user_icon_2) {
        this.user_icon_2 = user_icon_2;
    }

    public String getUser_icon_3() {
        return user_icon_3;
    }

    public void setUser_icon_3(String user_icon_3) {
        this.user_icon_3 = user_icon_3;
    }
}
