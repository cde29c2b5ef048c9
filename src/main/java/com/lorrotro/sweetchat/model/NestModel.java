/*
 * Holds the data for one two-person space: both users' icon, nickname, sex, id and headwear, plus
 * background, days, title, relation_level, space_create, ukey, like state and count, time, loved,
 * and one NestLeaveListModel comment. Apart from that comment every field is a String, and the
 * accessors only read or assign the fields. Several names match NestInfoModel, but the two classes
 * share no base class except BaseModel. A change to one is therefore not seen in the other.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class NestModel extends BaseModel {

    public String left_icon_url;
    public String left_nickname;
    public String left_sex;
    public String left_wowo_id;
    /**
     * Both sides carry headwear and sex here, unlike NestInfoModel, whose right side has no sex
     * field.
     */
    public String left_headwear;
    public String right_icon_url;
    public String right_nickname;
    public String right_sex;
    public String right_wowo_id;
    public String right_headwear;
    public String background;
    /**
     * days is a String, so any counting with it must parse it first.
     */
    public String days;
    public String title;

    public String relation_level;
    public String space_create;
    /**
     * ukey is kept as given, and nothing in this class builds or checks it.
     */
    public String ukey;

    /**
     * is_like is text, so a test on it must compare strings, and it is null until set.
     */
    public String is_like;
    public String like_num;

    /**
     * time and loved are plain Strings, with no parsing or format checks here.
     */
    public String time;
    public String loved;

    /**
     * This is a single NestLeaveListModel object, not a java.util.List, and it is null until set,
     * so readers must check it before use.
     */
    public NestLeaveListModel cp_space_comment;

    public String getBackground() {
        return background;
    }

    public NestLeaveListModel getCp_space_comment() {
        return cp_space_comment;
    }

    public String getDays() {
        return days;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getLeft_headwear() {
        return left_headwear;
    }

    public String getLeft_icon_url() {
        return left_icon_url;
    }

    public String getLeft_nickname() {
        return left_nickname;
    }

    public String getLeft_sex() {
        return left_sex;
    }

    public String getLeft_wowo_id() {
        return left_wowo_id;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getLoved() {
        return loved;
    }

    public String getRelation_level() {
        return relation_level;
    }

    public String getRight_headwear() {
        return right_headwear;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public String getRight_nickname() {
        return right_nickname;
    }

    public String getRight_sex() {
        return right_sex;
    }

    public String getRight_wowo_id() {
        return right_wowo_id;
    }

    public String getSpace_create() {
        return space_create;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUkey() {
        return ukey;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCp_space_comment(NestLeaveListModel cp_space_comment) {
        this.cp_space_comment = cp_space_comment;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setLeft_headwear(String left_headwear) {
        this.left_headwear = left_headwear;
    }

    public void setLeft_icon_url(String left_icon_url) {
        this.left_icon_url = left_icon_url;
    }

    public void setLeft_nickname(String left_nickname) {
        this.left_nickname = left_nickname;
    }

    public void setLeft_sex(String left_sex) {
        this.left_sex = left_sex;
    }

    public void setLeft_wowo_id(String left_wowo_id) {
        this.left_wowo_id = left_wowo_id;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setLoved(String loved) {
        this.loved = loved;
    }

    public void setRelation_level(String relation_level) {
        this.relation_level = relation_level;
    }

    public void setRight_headwear(String right_headwear) {
        this.right_headwear = right_headwear;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public void setRight_nickname(String right_nickname) {
        this.right_nickname = right_nickname;
    }

    public void setRight_sex(String right_sex) {
        this.right_sex = right_sex;
    }

    public void setRight_wowo_id(String right_wowo_id) {
        this.right_wowo_id = right_wowo_id;
    }

    public void setSpace_create(String space_create) {
        this.space_create = space_create;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }
}
