/*
 * Describes one def entry: a name, three icon strings named b, h and s, and two ints, def_level
 * and def_type, each readable directly or through a getter and setter.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class DefModel extends BaseModel{
	public String def_b_icon;
	public String def_h_icon;
	/**
	 * A new instance starts at def_level 1 and def_type 0, while the four strings start as null.
	 */
	public int def_level = 1;
	public String def_name;
	public String def_s_icon;
	public int def_type = 0;
	public String getDef_b_icon() {
		return def_b_icon;
	}
	public String getDef_h_icon() {
		return def_h_icon;
	}
	public int getDef_level() {
		return def_level;
	}
	public String getDef_name() {
		return def_name;
	}
	public String getDef_s_icon() {
		return def_s_icon;
	}
	public int getDef_type() {
		return def_type;
	}
	public void setDef_b_icon(String def_b_icon) {
		this.def_b_icon = def_b_icon;
	}
	public void setDef_h_icon(String def_h_icon) {
		this.def_h_icon = def_h_icon;
	}
	public void setDef_level(int def_level) {
		this.def_level = def_level;
	}
	public void setDef_name(String def_name) {
		this.def_name = def_name;
	}
	public void setDef_s_icon(String def_s_icon) {
		this.def_s_icon = def_s_icon;
	}
	public void setDef_type(int def_type) {
		this.def_type = def_type;
	}
	
	
}
