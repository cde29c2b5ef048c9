/*
 * Bundles a single GuardItemModel in def_info, a list of them in def_list and a DefInfoModel in
 * my_def_info, each public with a getter and setter.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.DefInfoModel;

import java.util.List;

public class GuardModel extends BaseModel{
	public GuardItemModel def_info;
	public List<GuardItemModel> def_list;
	public DefInfoModel my_def_info;
	public GuardItemModel getDef_info() {
		return def_info;
	}
	public List<GuardItemModel> getDef_list() {
		return def_list;
	}
	public DefInfoModel getMy_def_info() {
		return my_def_info;
	}
	public void setDef_info(GuardItemModel def_info) {
		this.def_info = def_info;
	}
	/**
	 * The list reference is stored as given, so null stays null and later edits to the passed list
	 * show here.
	 */
	public void setDef_list(List<GuardItemModel> def_list) {
		this.def_list = def_list;
	}
	public void setMy_def_info(DefInfoModel my_def_info) {
		this.my_def_info = my_def_info;
	}
	
}
