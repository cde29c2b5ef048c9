/*
 * Represents one comment as public fields with plain accessors, and is Serializable so it can pass
 * through Java serialization. firstReply nests another CommentModel, so serializing a comment also
 * writes its first reply and, in turn, that reply's own firstReply chain. Every field type (int,
 * String, CommentModel) is itself serializable.
 */
package com.lorrotro.sweetchat.friend.entity;

import java.io.Serializable;

/**
 * Describe:评论model
 */

public class CommentModel implements Serializable{

    /**
     * id, post_id, sex, is_like, like_num, pid, reply_to and comment_num are ints, so an unset
     * value reads 0 rather than null, and 0 cannot be told apart from a real 0.
     */
    public int id;
    public int post_id;
    public String wowo_id;
    public String comment_content;
    public String comment_time;
    public String nickname;
    public String icon_url;
    public int sex;
    /**
     * is_like and like_num are kept independently, and nothing here links them. Setting is_like
     * does not change like_num, so a caller toggling a like must update both.
     */
    public int is_like;
    public int like_num;
    public int pid;
    public int reply_to;
    public String reply_nickname;
    public String reply_wowo_id;
    // 所在房间id
    public String in_room_id;

    public int comment_num;

    /**
     * 二级评论中的第一条回复
     */
    public CommentModel firstReply;

    public int getId() {
        return id;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getPid() {
        return pid;
    }

    public int getReply_to() {
        return reply_to;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_wowo_id() {
        return reply_wowo_id;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    /**
     * Returns the stored instance, not a copy, so changes made through it alter this comment's
     * reply. It may be null.
     */
    public CommentModel getFirstReply() {
        return firstReply;
    }

    public void setFirstReply(CommentModel firstReply) {
        this.firstReply = firstReply;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReply_to(int reply_to) {
        this.reply_to = reply_to;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public void setReply_wowo_id(String reply_wowo_id) {
        this.reply_wowo_id = reply_wowo_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

}
