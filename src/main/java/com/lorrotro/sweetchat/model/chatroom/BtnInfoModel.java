/*
 * Carries one button action aimed at a target user: the target's wowo id and nickname, a mic
 * number with its MicPlaceModel, and an action type taken from the int constants below. The
 * constructor fills only the target and mic fields, and type, resid and text keep their defaults
 * until their setters run.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class BtnInfoModel extends BaseModel{
	public String to_nickname;
	public String to_wowoid;
	/**
	 * resid starts at 0 and text at an empty string, so getText returns "" rather than null unless
	 * setText(null) is called.
	 */
	public int resid=0;
	public String text="";
	public MicPlaceModel micPlaceModel;
	public int mic_num;
	
	/**
	 * The constructor never sets type, so it stays 0 until setType runs, and 0 equals DOWN_MIC; a
	 * caller that means any other action must call setType after construction.
	 */
	public int type;
	/**
	 * Action codes for type. Each constant has its own value from 0 to 25, with 24 not taken, so a
	 * new action needs a value outside this list or it will match an existing one.
	 */
	public static final int DOWN_MIC=0;
	public static final int SHUT_DOWN=1;
	public static final int GET_OUT=2;
	public static final int  I_LIKE=3;
	public static final int  NO_LIKE=4;
	
	public static final int CLEAR_XDZ=5;
	public static final int SET_ADMIN=6;
	public static final int CANCLE_ADMIN=7;
	public static final int ADMIN_SHARE=8;
	public static final int ADMIN_OPEN_XDZ=9;
	public static final int ADMIN_CLOSE_XDZ=10;
	public static final int ADMIN_CLEAR_ALL_XDZ=11;
	public static final int ADMIN_OPEN_BOSS_MIC=12;
	public static final int ADMIN_CLOSE_BOSS_MIC=13;
	public static final int ADMIN_ADMIN=14;
	public static final int ADMIN_CLOSE_SCREEN_MSG=15;
	public static final int ADMIN_OPEN_SCREEN_MSG=16;
	public static final int ADMIN_ROOM_BLACK=17;
	public static final int ADMIN_LOCK=18;
	public static final int ADMIN_LOCK_ROOM=19;
	public static final int ADMIN_UNLOCK_ROOM=20;
	public static final int CHANGE_MASTER=21;
	public static final int BAO_MIC=22;
	public static final int ADMIN_SET_ROOM=23;
	public static final int ADMIN_MUSIC=25;
	
	public BtnInfoModel(String to_wowoid,String to_nickname,int mic_num,MicPlaceModel micPlaceModel){
		this.to_nickname=to_nickname;
		this.to_wowoid=to_wowoid;
		this.mic_num=mic_num;
		this.micPlaceModel=micPlaceModel;
	}
	
	public MicPlaceModel getMicPlaceModel() {
		return micPlaceModel;
	}

	public int getMic_num() {
		return mic_num;
	}

	public int getResid() {
		return resid;
	}

	public String getText() {
		return text;
	}

	public String getTo_nickname() {
		return to_nickname;
	}

	public String getTo_wowoid() {
		return to_wowoid;
	}

	public int getType() {
		return type;
	}

	public void setMicPlaceModel(MicPlaceModel micPlaceModel) {
		this.micPlaceModel = micPlaceModel;
	}

	public void setMic_num(int mic_num) {
		this.mic_num = mic_num;
	}

	public void setResid(int resid) {
		this.resid = resid;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}

	public void setTo_wowoid(String to_wowoid) {
		this.to_wowoid = to_wowoid;
	}

	public void setType(int type) {
		this.type = type;
	}

	
}
