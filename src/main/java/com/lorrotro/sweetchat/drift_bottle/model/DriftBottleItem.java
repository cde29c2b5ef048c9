/*
 * Holds one drift bottle record as sixteen public fields, thirteen String and three int, each
 * paired with a getter and a setter that read or write it directly. No accessor checks or converts
 * a value, and because the fields are public, callers may also bypass the accessors entirely.
 */
package com.lorrotro.sweetchat.drift_bottle.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization; that works
 * because every field is a String or an int, so any added field must also be serializable or
 * marked transient.
 */
public class DriftBottleItem implements Serializable {
    public String author;
    public String bg_image;
    public String content;
    public String default_image;
    public String icon_url;
    public String id;
    public String in_room_id;
    public String nickname;
    /**
     * The explicit 0 matches Java's default for int, so a fresh instance reads 0 here whether or
     * not a setter has run.
     */
    public int no_stranger_msg = 0;
    public int sex;
    public String title;
    public int ts;
    public String type;
    public String user_id;
    public String voice;
    public String yunxin_accid;

    /**
     * Getters return the stored reference or value as is; String fields stay null until something
     * sets them.
     */
    public String getAuthor() {
        return this.author;
    }

    public String getBg_image() {
        return this.bg_image;
    }

    public String getContent() {
        return this.content;
    }

    public String getDefault_image() {
        return this.default_image;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public String getId() {
        return this.id;
    }

    public String getIn_room_id() {
        return this.in_room_id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getNo_stranger_msg() {
        return this.no_stranger_msg;
    }

    public int getSex() {
        return this.sex;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTs() {
        return this.ts;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getVoice() {
        return this.voice;
    }

    public String getYunxin_accid() {
        return this.yunxin_accid;
    }

    /**
     * Setters accept any value, including null for the String fields and any int for sex, ts and
     * no_stranger_msg; nothing is range-checked.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNo_stranger_msg(int no_stranger_msg) {
        this.no_stranger_msg = no_stranger_msg;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
