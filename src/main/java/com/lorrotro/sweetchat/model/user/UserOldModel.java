/*
 * Holds an older user profile shape: ten String fields with plain getters and setters, with
 * nothing derived or checked. Even numeric or flag-like values such as age and the is_show_ fields
 * are Strings, so callers compare or parse them as text. All of them start null.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserOldModel extends BaseModel {

    /**
     * age is a String here while UserModel keeps age as an int, so copying between them needs
     * Integer.parseInt plus handling for null or non-numeric text.
     */
    public String age;
    public String country;
    public String country_name;
    public String head;
    public String invite_code;
    public String is_show_birthday;
    public String is_show_code;
    public String is_show_sex;
    public String nickname;
    public String open_status;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIs_show_birthday() {
        return is_show_birthday;
    }

    public void setIs_show_birthday(String is_show_birthday) {
        this.is_show_birthday = is_show_birthday;
    }

    public String getIs_show_code() {
        return is_show_code;
    }

    public void setIs_show_code(String is_show_code) {
        this.is_show_code = is_show_code;
    }

    public String getIs_show_sex() {
        return is_show_sex;
    }

    public void setIs_show_sex(String is_show_sex) {
        this.is_show_sex = is_show_sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns null until setOpen_status or a direct assignment fills open_status.
     */
    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }
}
