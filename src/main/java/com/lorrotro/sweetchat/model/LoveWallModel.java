/*
 * Describes one entry that pairs two users, a left one and a right one, each with id, icon,
 * nickname, sex, tag and head SVGA. It also holds entry-level data: a send time, a list type,
 * qm_level_icon, qm_num, and a gift icon and description. All fields are public, and the accessors
 * only read or assign them, with no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LoveWallModel extends BaseModel {
    /**
     * The left_* and right_* fields mirror each other one for one, so a field added on one side
     * needs its twin on the other.
     */
    public String left_wowoid;
    public String left_icon;
    public String left_nickname;
    /**
     * Sex is an int on both sides, so an unset value reads as 0, while the String fields read as
     * null.
     */
    public int left_sex;
    public String left_tag;

    public String right_wowoid;
    public String right_icon;
    public String right_nickname;
    public int right_sex;
    public String right_tag;

    /**
     * Kept as text, and nothing here parses or checks its format.
     */
    public String sendTime;
    //    2 - 表示送花榜
//    1 - 表示亲密度榜
    public int type;
    /**
     * qm_level_icon and qm_num are both held as Strings, so any numeric use of qm_num needs
     * parsing first.
     */
    public String qm_level_icon;
    public String qm_num;
    public String gift_icon;

    public String gift_des;

    /**
     * Head SVGA values exist for both sides and, like the other Strings, stay null until set.
     */
    public String left_head_svga;
    public String right_head_svga;

    /**
     * The accessors below only read or assign the fields, with no checks or copies, so using them
     * is the same as touching the public fields.
     */
    public String getGift_des() {
        return gift_des;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getLeft_head_svga() {
        return left_head_svga;
    }

    public String getLeft_icon() {
        return left_icon;
    }

    public String getLeft_nickname() {
        return left_nickname;
    }

    public int getLeft_sex() {
        return left_sex;
    }

    public String getLeft_tag() {
        return left_tag;
    }

    public String getLeft_wowoid() {
        return left_wowoid;
    }

    public String getQm_level_icon() {
        return qm_level_icon;
    }

    public String getQm_num() {
        return qm_num;
    }

    public String getRight_head_svga() {
        return right_head_svga;
    }

    public String getRight_icon() {
        return right_icon;
    }

    public String getRight_nickname() {
        return right_nickname;
    }

    public int getRight_sex() {
        return right_sex;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public String getRight_wowoid() {
        return right_wowoid;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }

    public void setGift_des(String gift_des) {
        this.gift_des = gift_des;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setLeft_head_svga(String left_head_svga) {
        this.left_head_svga = left_head_svga;
    }

    public void setLeft_icon(String left_icon) {
        this.left_icon = left_icon;
    }

    public void setLeft_nickname(String left_nickname) {
        this.left_nickname = left_nickname;
    }

    public void setLeft_sex(int left_sex) {
        this.left_sex = left_sex;
    }

    public void setLeft_tag(String left_tag) {
        this.left_tag = left_tag;
    }

    public void setLeft_wowoid(String left_wowoid) {
        this.left_wowoid = left_wowoid;
    }

    public void setQm_level_icon(String qm_level_icon) {
        this.qm_level_icon = qm_level_icon;
    }

    public void setQm_num(String qm_num) {
        this.qm_num = qm_num;
    }

    public void setRight_head_svga(String right_head_svga) {
        this.right_head_svga = right_head_svga;
    }

    public void setRight_icon(String right_icon) {
        this.right_icon = right_icon;
    }

    public void setRight_nickname(String right_nickname) {
        this.right_nickname = right_nickname;
    }

    public void setRight_sex(int right_sex) {
        this.right_sex = right_sex;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }

    public void setRight_wowoid(String right_wowoid) {
        this.right_wowoid = right_wowoid;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
