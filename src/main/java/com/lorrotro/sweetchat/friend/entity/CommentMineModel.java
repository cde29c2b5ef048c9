/*
 * Carries one received-comment record as public fields, each with a getter and setter that only
 * read or write that field, so direct field access and the accessors give the same result. No
 * value is checked, converted or defaulted.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Describe:我收到的评论model
 */

public class CommentMineModel extends BaseModel{

    public String type;
    public String content;
    /**
     * post_id is the only numeric field. As an int it reads 0, not null, when never set, so an
     * unset id cannot be told apart from an id of 0.
     */
    public int post_id;
    public String info;
    public String preview;
    public String from_user_icon;
    public String from_nickname;
    public String from_user;
    public String time;
    /**
     * is_video is held as a String rather than a boolean, so any test on it is a string comparison
     * left to the caller. It is null until set.
     */
    public String is_video;

    /**
     * The accessors below map one to one onto the fields and have no side effects, so adding a
     * field needs its own getter and setter pair here.
     */
    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getInfo() {
        return info;
    }

    public String getPreview() {
        return preview;
    }

    public String getFrom_user_icon() {
        return from_user_icon;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getFrom_user() {
        return from_user;
    }

    public String getTime() {
        return time;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setFrom_user_icon(String from_user_icon) {
        this.from_user_icon = from_user_icon;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }
}
