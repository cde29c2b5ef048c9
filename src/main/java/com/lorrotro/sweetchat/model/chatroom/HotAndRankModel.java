/*
 * Combines a DefModel, a def count, a hot value and a list of Rank3Model entries into one value
 * with public fields and plain accessors.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class HotAndRankModel extends BaseModel{
	public DefModel defModel;
	public int def_num;
	public int hot;
	/**
	 * rank_models is null until set, and setRank_models keeps the given list reference rather than
	 * copying it.
	 */
	public List<Rank3Model> rank_models;
	public DefModel getDefModel() {
		return defModel;
	}
	public int getDef_num() {
		return def_num;
	}
	public int getHot() {
		return hot;
	}
	public List<Rank3Model> getRank_models() {
		return rank_models;
	}
	public void setDefModel(DefModel defModel) {
		this.defModel = defModel;
	}
	public void setDef_num(int def_num) {
		this.def_num = def_num;
	}
	public void setHot(int hot) {
		this.hot = hot;
	}
	public void setRank_models(List<Rank3Model> rank_models) {
		this.rank_models = rank_models;
	}
	
}
