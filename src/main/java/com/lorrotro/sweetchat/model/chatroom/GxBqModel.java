/*
 * Holds one selectable item made of an icon string, left and right tag strings and an isSelect
 * flag, all public with getters and setters.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GxBqModel extends BaseModel{
	public String icon;
	/**
	 * isSelect starts false; its getter is named isSelect and its setter setSelect.
	 */
	public boolean isSelect=false;
	public String tag_left;
	public String tag_right;
	public String getIcon() {
		return icon;
	}
	public String getTag_left() {
		return tag_left;
	}
	public String getTag_right() {
		return tag_right;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public void setTag_left(String tag_left) {
		this.tag_left = tag_left;
	}
	public void setTag_right(String tag_right) {
		this.tag_right = tag_right;
	}

}
