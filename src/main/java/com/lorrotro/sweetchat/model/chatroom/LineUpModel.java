/*
 * Holds one user's profile entry: user_id and wowo_id, nickname, icon, age and age group, sex,
 * three level ints each with an image string, a def_b_icon and a headwear_ids string. The fields
 * are public and declared after their accessors, and each getter and setter reads or writes its
 * field directly with no checks.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class LineUpModel extends BaseModel {
	public int getAge() {
		return age;
	}

	public String getAge_group() {
		return age_group;
	}

	/**
	 * charm_level, online_level and wealth_level are ints paired with _img strings, and the class
	 * never derives one from the other, so callers must keep each pair in step.
	 */
	public int getCharm_level() {
		return charm_level;
	}

	public String getCharm_level_img() {
		return charm_level_img;
	}

	public String getDef_b_icon() {
		return def_b_icon;
	}

	/**
	 * headwear_ids is a single String rather than a list, so any splitting into separate ids is
	 * left to the caller.
	 */
	public String getHeadwear_ids() {
		return headwear_ids;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public String getNickname() {
		return nickname;
	}

	public int getOnline_level() {
		return online_level;
	}

	public String getOnline_level_img() {
		return online_level_img;
	}

	public int getSex() {
		return sex;
	}

	/**
	 * user_id and wowo_id are two separate id strings, and neither setter touches the other.
	 */
	public String getUser_id() {
		return user_id;
	}

	public int getWealth_level() {
		return wealth_level;
	}

	public String getWealth_level_img() {
		return wealth_level_img;
	}

	public String getWowo_id() {
		return wowo_id;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAge_group(String age_group) {
		this.age_group = age_group;
	}

	public void setCharm_level(int charm_level) {
		this.charm_level = charm_level;
	}

	public void setCharm_level_img(String charm_level_img) {
		this.charm_level_img = charm_level_img;
	}

	public void setDef_b_icon(String def_b_icon) {
		this.def_b_icon = def_b_icon;
	}

	public void setHeadwear_ids(String headwear_ids) {
		this.headwear_ids = headwear_ids;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOnline_level(int online_level) {
		this.online_level = online_level;
	}

	public void setOnline_level_img(String online_level_img) {
		this.online_level_img = online_level_img;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setWealth_level(int wealth_level) {
		this.wealth_level = wealth_level;
	}

	public void setWealth_level_img(String wealth_level_img) {
		this.wealth_level_img = wealth_level_img;
	}

	public void setWowo_id(String wowo_id) {
		this.wowo_id = wowo_id;
	}

	public int age;
	public String age_group;
	public int charm_level;
	/**
	 * The three _img fields start as empty strings, so their getters return "" rather than null
	 * before a setter runs; the other String fields start as null and the ints at 0.
	 */
	public String charm_level_img="";
	public String def_b_icon;
	public String headwear_ids;
	public String icon_url;
	public String nickname;
	public int online_level;
	public String online_level_img="";
	public int sex;
	public String user_id;
	public int wealth_level;
	public String wealth_level_img="";
	public String wowo_id;
}
