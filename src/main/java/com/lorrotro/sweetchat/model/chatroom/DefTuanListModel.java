/*
 * Pairs one DefInfoModel with a list of UserModel entries, exposed as public fields and through
 * getters and setters.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.DefInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class DefTuanListModel extends BaseModel{
	public DefInfoModel defInfoModel;
	/**
	 * setUserlist stores the given list reference itself, so later changes to that list show up
	 * here too.
	 */
	public List<UserModel> userlist;
	public DefInfoModel getDefInfoModel() {
		return defInfoModel;
	}
	public List<UserModel> getUserlist() {
		return userlist;
	}
	public void setDefInfoModel(DefInfoModel defInfoModel) {
		this.defInfoModel = defInfoModel;
	}
	public void setUserlist(List<UserModel> userlist) {
		this.userlist = userlist;
	}
	
}
