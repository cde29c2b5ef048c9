/*
 * Records one gift entry as flat fields: an id, a gift name and icon, gift_num and price, a
 * gift_time string, two user pairs (m_nickname/m_wowoid and to_nickname/to_wowoid), an icon_url,
 * and a second gift name and icon in the open_gift_ fields. Every field is public and has a
 * matching getter and setter with no checks.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftLogModel extends BaseModel{
	public String gift_icon;
	public String gift_name;
	public int gift_num;
	/**
	 * gift_time is held as a String, so any parsing or ordering by time is left to the code that
	 * reads it.
	 */
	public String gift_time;
	public String icon_url;
	public int id;
	/**
	 * is_random_gift is an int flag, not a boolean; it defaults to 0, and this class gives no
	 * meaning to other values.
	 */
	public int is_random_gift;
	public String m_nickname;
	public String m_wowoid;
	/**
	 * open_gift_icon and open_gift_name are separate from gift_icon and gift_name, so one entry
	 * can carry two different gift names and icons at once.
	 */
	public String open_gift_icon;
	public String open_gift_name;
	public int price;
	public String to_nickname;
	public String to_wowoid;
	public int use_account;
	public String getGift_icon() {
		return gift_icon;
	}
	public String getGift_name() {
		return gift_name;
	}
	public int getGift_num() {
		return gift_num;
	}
	public String getGift_time() {
		return gift_time;
	}
	public String getIcon_url() {
		return icon_url;
	}
	public int getId() {
		return id;
	}
	public int getIs_random_gift() {
		return is_random_gift;
	}
	public String getM_nickname() {
		return m_nickname;
	}
	public String getM_wowoid() {
		return m_wowoid;
	}
	public String getOpen_gift_icon() {
		return open_gift_icon;
	}
	public String getOpen_gift_name() {
		return open_gift_name;
	}
	public int getPrice() {
		return price;
	}
	public String getTo_nickname() {
		return to_nickname;
	}
	public String getTo_wowoid() {
		return to_wowoid;
	}
	public int getUse_account() {
		return use_account;
	}
	public void setGift_icon(String gift_icon) {
		this.gift_icon = gift_icon;
	}
	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}
	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}
	public void setGift_time(String gift_time) {
		this.gift_time = gift_time;
	}
	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_random_gift(int is_random_gift) {
		this.is_random_gift = is_random_gift;
	}
	public void setM_nickname(String m_nickname) {
		this.m_nickname = m_nickname;
	}
	public void setM_wowoid(String m_wowoid) {
		this.m_wowoid = m_wowoid;
	}
	public void setOpen_gift_icon(String open_gift_icon) {
		this.open_gift_icon = open_gift_icon;
	}
	public void setOpen_gift_name(String open_gift_name) {
		this.open_gift_name = open_gift_name;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}
	public void setTo_wowoid(String to_wowoid) {
		this.to_wowoid = to_wowoid;
	}
	public void setUse_account(int use_account) {
		this.use_account = use_account;
	}
	
}
