/*
 * Groups a DefInfoModel and a DefModel with an int type and a diamond count into one value, with
 * public fields and plain getters and setters.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.DefInfoModel;

public class DefBuyOverModel extends BaseModel{
	public DefInfoModel defInfoModel;
	public DefModel defModel;

	/**
	 * type and diamond_num default to 0 and change only through their setters or direct writes.
	 */
	public int type;
	public int diamond_num;
	public DefInfoModel getDefInfoModel() {
		return defInfoModel;
	}
	public DefModel getDefModel() {
		return defModel;
	}
	public int getDiamond_num() {
		return diamond_num;
	}
	
	public int getType() {
		return type;
	}
	public void setDefInfoModel(DefInfoModel defInfoModel) {
		this.defInfoModel = defInfoModel;
	}
	public void setDefModel(DefModel defModel) {
		this.defModel = defModel;
	}
	public void setDiamond_num(int diamond_num) {
		this.diamond_num = diamond_num;
	}
	public void setType(int type) {
		this.type = type;
	}
}
