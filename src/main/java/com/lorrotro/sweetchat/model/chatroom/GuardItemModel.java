/*
 * Holds one guard entry for a user: nickname, wowo_id, photo and sex, several values such as age,
 * charm, wealth, online, guard, price and expire, and def_name and def_type. Each field is public
 * and has a plain getter and setter.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GuardItemModel extends BaseModel{
	/**
	 * Every field except sex is a String, including age, charm, price, wealth and def_type, so
	 * callers must parse them before any numeric comparison. A value that is not a number fails
	 * only at that parse, not when it is stored here.
	 */
	public String age;
	public String charm;
	public String def_name;
	public String def_type;
	public String expire;
	public String figure;
	public String guard;
	public String nickname;
	public String online;
	public String photo;
	public String price;
	/**
	 * sex is the only int field and defaults to 0 until set, while the String fields default to
	 * null.
	 */
	public int sex;
	public String wealth;
	public String wowo_id;
	public String getAge() {
		return age;
	}
	public String getCharm() {
		return charm;
	}
	public String getDef_name() {
		return def_name;
	}
	public String getDef_type() {
		return def_type;
	}
	public String getExpire() {
		return expire;
	}
	public String getFigure() {
		return figure;
	}
	public String getGuard() {
		return guard;
	}
	public String getNickname() {
		return nickname;
	}
	public String getOnline() {
		return online;
	}
	public String getPhoto() {
		return photo;
	}
	public String getPrice() {
		return price;
	}
	public int getSex() {
		return sex;
	}
	public String getWealth() {
		return wealth;
	}
	public String getWowo_id() {
		return wowo_id;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setCharm(String charm) {
		this.charm = charm;
	}
	public void setDef_name(String def_name) {
		this.def_name = def_name;
	}
	public void setDef_type(String def_type) {
		this.def_type = def_type;
	}
	public void setExpire(String expire) {
		this.expire = expire;
	}
	public void setFigure(String figure) {
		this.figure = figure;
	}
	public void setGuard(String guard) {
		this.guard = guard;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setWealth(String wealth) {
		this.wealth = wealth;
	}
	public void setWowo_id(String wowo_id) {
		this.wowo_id = wowo_id;
	}
	
}
