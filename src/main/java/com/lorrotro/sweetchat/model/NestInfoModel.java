/*
 * Holds a two-person summary: a left user with icon, nickname, sex and id, and a right user with
 * icon, nickname and id. It also holds shared fields such as like count, loved, defeat and several
 * activity counts. Every field is a String, with plain accessors and no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class NestInfoModel extends BaseModel {

    public String left_icon_url;
    public String left_nickname;
    /**
     * Only the left user has a sex field in this model, and the right side has icon, nickname and
     * id alone.
     */
    public String left_sex;
    public String left_wowo_id;
    /**
     * Counts such as like_num are Strings, so arithmetic needs Integer.parseInt or similar, which
     * throws NumberFormatException on null or non-numeric text.
     */
    public String like_num;
    public String loved;
    public String right_icon_url;
    public String right_nickname;
    public String right_wowo_id;
    /**
     * defeat, loved and together_room are text too, and nothing here gives them a format.
     */
    public String defeat;
    /**
     * go_profile_num, send_gift_num, send_msg_num and sign_in_num are also Strings and follow the
     * same parsing rule.
     */
    public String go_profile_num;
    public String send_gift_num;
    public String send_msg_num;
    public String sign_in_num;
    public String together_room;

    /**
     * The accessors are sorted by name and only read or write the fields, so adding a field means
     * adding its getter and setter by hand.
     */
    public String getDefeat() {
        return defeat;
    }

    public String getGo_profile_num() {
        return go_profile_num;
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

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public String getRight_nickname() {
        return right_nickname;
    }

    public String getRight_wowo_id() {
        return right_wowo_id;
    }

    public String getSend_gift_num() {
        return send_gift_num;
    }

    public String getSend_msg_num() {
        return send_msg_num;
    }

    public String getSign_in_num() {
        return sign_in_num;
    }

    public String getTogether_room() {
        return together_room;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public void setGo_profile_num(String go_profile_num) {
        this.go_profile_num = go_profile_num;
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

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public void setRight_nickname(String right_nickname) {
        this.right_nickname = right_nickname;
    }

    public void setRight_wowo_id(String right_wowo_id) {
        this.right_wowo_id = right_wowo_id;
    }

    public void setSend_gift_num(String send_gift_num) {
        this.send_gift_num = send_gift_num;
    }

    public void setSend_msg_num(String send_msg_num) {
        this.send_msg_num = send_msg_num;
    }

    public void setSign_in_num(String sign_in_num) {
        this.sign_in_num = sign_in_num;
    }

    public void setTogether_room(String together_room) {
        this.together_room = together_room;
    }
}
