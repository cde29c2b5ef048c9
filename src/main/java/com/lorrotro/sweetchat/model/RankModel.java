/*
 * Holds one entry of a ranking-style list as public fields. Each field has a getter and setter
 * that only read or assign it. Because every field is public, code can skip the accessors; both
 * routes reach the same storage and neither runs any check. Fields never assigned keep Java
 * defaults: null for each String and for the medal list, and 0 for count_new and sex.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class RankModel extends BaseModel {

    public String icon_url;
    public String nickname;
    /**
     * Kept as a String while count_new below is an int. The two are separate fields, and setting
     * one never updates the other.
     */
    public String count;
    public String level_img;
    public String text;
    public String online_level_img;
    public String wealth_level_img;
    public String charm_level_img;

    /**
     * Null until assigned, so code that iterates it must check for null as well as for an empty
     * list.
     */
    public List<MedalInfoModel> user_medal;

    public String wowo_id;
    public String in_room_id;
    /**
     * Reads 0 when never assigned, so a missing value and a real zero look the same.
     */
    public int count_new;


    public int getCount_new() {
        return count_new;
    }

    public void setCount_new(int count_new) {
        this.count_new = count_new;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public String mic_head_id;//正在麦上的头像

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    /**
     * An int here but a String in ShowRelationModel, so code copying sex between the two types
     * must convert it.
     */
    public int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
