/*
 * Mutable bean extending BaseModel that describes one room entry. It holds room identity and lock
 * data, a user's profile and level values, close data, popularity and info text, and game timing
 * and people counts. All 27 fields are Strings, including those that look like flags, counts or
 * times, so every test or calculation on them needs string comparison or parsing. Each accessor
 * only reads or assigns its public field, with no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DintingListModel extends BaseModel {
    /**
     * The room id and name are plain text. Comparing ids needs equals, because two equal Strings
     * may be different objects.
     */
    public String room_id;
    public String room_name;
    /**
     * is_lock and password are separate fields that this class never links. A String flag like
     * is_lock must be compared with equals, not ==, since == checks identity.
     */
    public String is_lock;
    public String password;
    /**
     * These are profile fields of the user shown with the room. sex, status and the online values
     * are all text, not enums or booleans.
     */
    public String nickname;
    public String wowo_id;
    public String sex;
    public String status;
    public String online;
    public String online_level;
    public String is_online;
    /**
     * wealth_level and charm_level are text, so sorting them as raw strings goes character by
     * character and puts "10" before "9". Parse them to ints for numeric order.
     */
    public String wealth_level;
    public String charm_level;
    public String icon_url;
    /**
     * close_user, close_time and is_close are independent Strings. Nothing here requires
     * close_time to be set when is_close is.
     */
    public String close_user;
    public String close_time;
    public String is_close;
    /**
     * hot is kept as text, so ranking rooms by it numerically needs a parse first.
     */
    public String hot;
    public String room_info;
    public String add_time;
    /**
     * The game number, status, begin and timer times and the people counts are all Strings.
     * Comparing game_people with start_people therefore needs both parsed, since as raw text "12"
     * is less than "9".
     */
    public String game_number;
    public String game_status;
    public String begin_time;
    public String timer_open_time;
    public String game_people;
    public String start_people;
    /**
     * sort_order is text, and String.compareTo puts "2" after "10", so numeric sorting must parse
     * it first.
     */
    public String sort_order;


    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getOnline_level() {
        return online_level;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(String wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(String charm_level) {
        this.charm_level = charm_level;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getClose_user() {
        return close_user;
    }

    public void setClose_user(String close_user) {
        this.close_user = close_user;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getGame_number() {
        return game_number;
    }

    public void setGame_number(String game_number) {
        this.game_number = game_number;
    }

    public String getGame_status() {
        return game_status;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getTimer_open_time() {
        return timer_open_time;
    }

    public void setTimer_open_time(String timer_open_time) {
        this.timer_open_time = timer_open_time;
    }

    public String getGame_people() {
        return game_people;
    }

    public void setGame_people(String game_people) {
        this.game_people = game_people;
    }

    public String getStart_people() {
        return start_people;
    }

    public void setStart_people(String start_people) {
        this.start_people = start_people;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }
}
