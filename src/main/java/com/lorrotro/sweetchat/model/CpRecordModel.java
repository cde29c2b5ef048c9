/*
 * Holds one record that pairs a sender side (the m_ fields) with a receiver side (the to_ fields)
 * and the gift details between them, as a mutable bean extending BaseModel. Every field is public,
 * so code can read it directly or through the matching getter and setter. Those accessors only
 * return or assign the field, with no checks and no copying. Text fields start as null and int
 * fields as 0 until something assigns them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class CpRecordModel extends BaseModel {
    /**
     * The record id is text, so comparing two ids needs equals rather than ==, which only checks
     * object identity.
     */
    public String id;
    public String m_icon_url;
    public String m_nickname;
    public String m_wowoid;
    public String gift_icon;
    public String gift_name;
    public String to_icon_url;
    public String to_nickname;
    public String to_wowoid;
    /**
     * add_time is a String, so any ordering or date arithmetic must parse it first. Sorting the
     * raw text matches time order only if every value uses the same fixed-width format.
     */
    public String add_time;
    /**
     * Kept as an int rather than a boolean, so a record where it was never set reads 0.
     */
    public int is_random_gift;
    /**
     * price and gift_num are separate ints that this class never combines. Each reads 0 when
     * unset.
     */
    public int price;
    public String use_account;
    public int gift_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_icon_url() {
        return m_icon_url;
    }

    public void setM_icon_url(String m_icon_url) {
        this.m_icon_url = m_icon_url;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getM_wowoid() {
        return m_wowoid;
    }

    public void setM_wowoid(String m_wowoid) {
        this.m_wowoid = m_wowoid;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getTo_icon_url() {
        return to_icon_url;
    }

    public void setTo_icon_url(String to_icon_url) {
        this.to_icon_url = to_icon_url;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getIs_random_gift() {
        return is_random_gift;
    }

    public void setIs_random_gift(int is_random_gift) {
        this.is_random_gift = is_random_gift;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUse_account() {
        return use_account;
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }
}
