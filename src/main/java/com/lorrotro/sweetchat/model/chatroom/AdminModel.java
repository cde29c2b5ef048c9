/*
 * Holds one room member's record as plain fields: an icon URL, nickname, room id, wowo_id and two
 * int flags, is_admin and sex. Every field is public, so it can be read or written directly or
 * through its matching getter and setter.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class AdminModel extends BaseModel{
	public String icon_url;
	/**
	 * is_admin and sex both start at 0 until a setter or a direct write changes them.
	 */
	public int is_admin=0;
	public String nickname;
	public String room_id;
	public int sex=0;
	public String wowo_id;
	public String getIcon_url() {
		return icon_url;
	}
	public int getIs_admin() {
		return is_admin;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRoom_id() {
		return room_id;
	}
	public int getSex() {
		return sex;
	}
	public String getWowo_id() {
		return wowo_id;
	}
	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
	public void setIs_admin(int is_admin) {
		this.is_admin = is_admin;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setWowo_id(String wowo_id) {
		this.wowo_id = wowo_id;
	}
	
}
